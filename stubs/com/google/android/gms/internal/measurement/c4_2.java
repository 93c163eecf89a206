// Stand-in for a Firebase measurement phenotype flags holder (not served): its one flag, a, is off.
package com.google.android.gms.internal.measurement;

public final class c4_2 implements d4_2 {
    public static final c4_2 a = new c4_2();

    /** The flag's value. */
    public Object a() {
        return Boolean.FALSE;
    }
}
