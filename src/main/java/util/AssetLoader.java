package util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import utils.AppState;

/** Decodes a bitmap from the app's assets through the slideshow engine's resources. */
public final class AssetLoader {
    private AssetLoader() {
    }

    /** The decoded asset, or null when the resources are not set yet or the asset is missing. */
    public static Bitmap loadBitmap(String assetPath) {
        if (AppState.instance.resources == null) {
            return null;
        }
        AssetManager assets = AppState.instance.resources.getAssets();
        try (InputStream in = assets.open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
