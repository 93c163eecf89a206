package android.support.v4.media;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of eight views, in constructor order a..h; the all-templates screen (root,
 * ad container, back, category strip, content, creations icon, shimmer binding, template grid)
 * and the settings screen (root, ad frame, back, four option rows, version text) use it.
 */
public final class d_2 implements ViewBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    /** d, under the name the category callback reads (the all-templates category strip). */
    public final Object categoryRecycler;

    public d_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.categoryRecycler = d;
    }

    @Override
    public View getRoot() {
        return (View) a;
    }
}
