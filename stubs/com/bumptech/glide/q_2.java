// Stand-in for Glide's RequestManager as the app's inlined code reads it: A and B are its protected
// glide and context, K and L its private decode-type options for bitmaps and GIFs, f(String) is
// load(String). The real manager of the context does the work.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

public final class q_2 {
    public static final RequestOptions K = RequestOptions.decodeTypeOf(Bitmap.class).lock();
    public static final RequestOptions L = RequestOptions.decodeTypeOf(GifDrawable.class).lock();

    public final b_2 A;
    public final Context B;
    public final RequestManager manager;

    q_2(b_2 glide, RequestManager manager, Context context) {
        this.A = glide;
        this.manager = manager;
        this.B = context;
    }

    public o_2 f(String url) {
        return new o_2(A, this, Drawable.class, B).x(url);
    }
}
