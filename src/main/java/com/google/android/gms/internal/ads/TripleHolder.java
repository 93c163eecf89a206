package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.Z1_2;

import markers.Marker;

/**
 * A small holder used in several roles: a three-view binding (first the root, second and third the
 * other two views, in constructor order), and the name and value links of a toString builder.
 */
public final class TripleHolder {
    public Object third;
    public Object first;
    public Object second;
    public String name;

    /** A binding of {@code root} and two views; {@code kind} tells which layout it binds. */
    public TripleHolder(Object root, Object second, Object third, int kind) {
        this.first = root;
        this.second = second;
        this.third = third;
    }

    /**
     * A toString builder for {@code className}: first is the head of its value links, third the
     * tail.
     */
    public TripleHolder(String className) {
        this.name = className;
        // Overload resolution picks Z1_2(int) for a literal 0, so the head link holds no value.
        // toString starts at the head's next link, which means the head is never printed.
        this.first = new Z1_2(0);
        // Head and tail start as the same link. With no value links after the head, toString
        // prints only the name and braces, e.g. "Foo{}".
        this.third = this.first;
    }

    /** A value link of a toString builder: second holds the value, third the next link. */
    public TripleHolder(Marker marker) {
    }

    /** An empty holder. */
    public TripleHolder(int kind) {
    }

    /**
     * Builds a picked-image cell (the gallery's ratio slots, the slideshow's selected photos) and
     * binds it: first the RelativeLayout root, second the image, third the remove icon in the
     * top-right corner. The layout is made in code, so the cell needs no layout resource.
     */
    public static TripleHolder inflatePickedImageCell(android.view.LayoutInflater inflater,
                                                      android.view.ViewGroup parent) {
        android.content.Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp and truncated to whole pixels. At density 2.0 the cell is 160 px square
        // with 8 px margins; at 1.5 it is 120 px with 6 px margins.
        int size = (int) (80 * density);
        int margin = (int) (4 * density);
        android.widget.RelativeLayout root = new android.widget.RelativeLayout(context);
        android.view.ViewGroup.MarginLayoutParams rootParams = new android.view.ViewGroup.MarginLayoutParams(size, size);
        rootParams.setMargins(margin, margin, margin, margin);
        root.setLayoutParams(rootParams);
        android.widget.ImageView image = new android.widget.ImageView(context);
        image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        // The image is added before the remove icon, so the icon is drawn on top of it.
        root.addView(image, new android.widget.RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        android.widget.ImageView remove = new android.widget.ImageView(context);
        remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // A 24dp icon in the 80dp cell, e.g. 48 px at density 2.0.
        int iconSize = (int) (24 * density);
        android.widget.RelativeLayout.LayoutParams iconParams = new android.widget.RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_TOP);
        iconParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_END);
        root.addView(remove, iconParams);
        return new TripleHolder(root, image, remove, 19);
    }

    @Override
    public String toString() {
        // Holders not built by the className constructor have no name and fall back to Object's
        // toString.
        if (name == null) {
            return super.toString();
        }
        StringBuilder text = new StringBuilder(name).append('{');
        String separator = "";
        // The walk stops at the first link whose C is null. Every link after the head must be a
        // Z1_2, or the cast throws.
        for (Object link = ((Z1_2) first).C; link != null; link = ((Z1_2) link).C) {
            text.append(separator).append(((Z1_2) link).B);
            // The separator is empty before the first value, so values come out as "a, b, c".
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
