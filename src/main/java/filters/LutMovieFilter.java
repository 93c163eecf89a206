/*
 * Recolours frames with a lookup table read lazily from the app's assets. The first apply call
 * runs loadTable, which decodes the asset into an int array once; later calls reuse that array.
 * apply then reduces each channel to 64 levels, looks up the new RGB and keeps the source alpha.
 */
package filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import utils.AppState;

/**
 * Maps every pixel through a colour lookup table: a 512x512 asset of 8x8 tiles, one 64x64 tile
 * per blue level, red along x and green along y inside a tile.
 */
public class LutMovieFilter implements MovieFilter {
    private final String assetName;
    private int[] table;
    private int tableWidth;
    private boolean loaded;

    public LutMovieFilter(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetName() {
        return assetName;
    }

    /** Reads the table from the app's assets once; a missing table leaves frames unchanged. */
    private synchronized boolean loadTable() {
        if (!loaded) {
            // Set before any loading, so absent resources, a missing asset or an undersized image
            // are not retried on later frames; frames then stay unfiltered.
            loaded = true;
            if (AppState.instance.resources == null) {
                return false;
            }
            try (InputStream in = AppState.instance.resources.getAssets().open(assetName)) {
                Bitmap lut = BitmapFactory.decodeStream(in);
                // The 512 minimum keeps every lookup in range, since both the x and y indices top
                // out at 7*64+63 = 511.
                if (lut != null && lut.getWidth() >= 512 && lut.getHeight() >= 512) {
                    tableWidth = lut.getWidth();
                    table = new int[tableWidth * lut.getHeight()];
                    lut.getPixels(table, 0, tableWidth, 0, 0, tableWidth, lut.getHeight());
                }
            } catch (IOException e) {
                Log.w("LutMovieFilter", "No lookup table " + assetName, e);
            }
        }
        return table != null;
    }

    @Override
    public Bitmap apply(Bitmap frame) {
        if (frame == null || !loadTable()) {
            return frame;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Worked example for r=200, g=100, b=130: the quarters are 50, 25 and 32. The tile
            // column is 32%8=0 and the tile row is 32/8=4, so x = 0*64+50 = 50, y = 4*64+25 = 281,
            // and the index is 50 + 281*tableWidth.
            int r = (pixel >> 16 & 0xff) / 4;
            int g = (pixel >> 8 & 0xff) / 4;
            int b = (pixel & 0xff) / 4;
            int mapped = table[(b % 8) * 64 + r + ((b / 8) * 64 + g) * tableWidth];
            pixels[i] = (pixel & 0xff000000) | (mapped & 0x00ffffff);
        }
        // An immutable frame is copied so that setPixels can write to it; a mutable frame is
        // overwritten in place and returned.
        Bitmap out = frame.isMutable() ? frame : frame.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }
}
