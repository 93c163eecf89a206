package com.google.android.gms.internal.ads;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.nio.charset.StandardCharsets;

/**
 * Unrelated helpers under one name: the server-reply decoder, a GL error check, a theme colour
 * lookup, the measurement config source, and the slideshow movie factory.
 */
public final class Nv {
    /** The measurement config source; null until one is set, so flags resolve to their defaults. */
    public static Object F;

    private Nv() {
    }

    /**
     * Decodes a reply's "ResponseData" into JSON text. The content server sends the JSON Base64
     * encoded (UTF-8).
     */
    public static String p(Context context, String responseData) {
        if (responseData == null) {
            return null;
        }
        return new String(Base64.decode(responseData, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Logs any pending GL error. */
    public static void i() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("Nv", "glError 0x" + Integer.toHexString(error));
        }
    }

    /** The colour of theme attribute {@code attr} in the view's context. */
    public static int z(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }
}
