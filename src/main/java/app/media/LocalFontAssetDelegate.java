package app.media;

import android.graphics.Typeface;

import com.airbnb.lottie.FontAssetDelegate;

import java.io.File;

/**
 * Resolves font families to files in "<fontDir>/fonts".
 */
public final class LocalFontAssetDelegate extends FontAssetDelegate {

    public final File fontDir;

    public LocalFontAssetDelegate(File fontDir) {
        this.fontDir = fontDir;
    }

    @Override
    public final Typeface fetchFont(String fontFamily) {
        File fontsDir = new File(fontDir.getAbsolutePath() + "/fonts");
        File[] files = fontsDir.listFiles();
        String fontPath = "";
        if (files != null) {
            for (File file : files) {
                // Compares the file name without extension (a name with no dot as a whole),
                // trimmed. If several files match, the last one listed wins. No match returns null.
                int dot = file.getName().lastIndexOf(".");
                if (file.getName().substring(0, dot < 0 ? file.getName().length() : dot).trim().contentEquals(fontFamily)) {
                    fontPath = file.getAbsolutePath();
                }
            }
        }

        if (fontPath != null && !fontPath.isEmpty()) {
            return Typeface.createFromFile(fontPath);
        } else {
            return null;
        }
    }
}
