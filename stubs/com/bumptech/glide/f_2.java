// Stand-in under the scrambled name the code uses for two library helpers: h is
// androidx.viewbinding's ViewBindings.findChildViewById, H is androidx.core's DrawableCompat.wrap.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBindings;

public final class f_2 {
    private f_2() {
    }

    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Drawable H(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
