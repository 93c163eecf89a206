package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.Z1_2;

import markers.Marker;

/**
 * A small holder used in several roles: a three-view binding (C the root, D and B the other two
 * views, in constructor order), and the name and value links of a toString builder.
 */
public final class PD {
    public Object B;
    public Object C;
    public Object D;
    public String name;

    /** A binding of {@code root} and two views; {@code kind} tells which layout it binds. */
    public PD(Object root, Object second, Object third, int kind) {
        this.C = root;
        this.D = second;
        this.B = third;
    }

    /** A toString builder for {@code className}: C is the head of its value links, B the tail. */
    public PD(String className) {
        this.name = className;
        this.C = new Z1_2(0);
        this.B = this.C;
    }

    /** A value link of a toString builder: D holds the value, B the next link. */
    public PD(Marker marker) {
    }

    /** An empty holder. */
    public PD(int kind) {
    }

    @Override
    public String toString() {
        if (name == null) {
            return super.toString();
        }
        StringBuilder text = new StringBuilder(name).append('{');
        String separator = "";
        for (Object link = ((Z1_2) C).C; link != null; link = ((Z1_2) link).C) {
            text.append(separator).append(((Z1_2) link).B);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
