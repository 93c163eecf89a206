// Stand-in for a Firebase measurement phenotype flags supplier (not served): B supplies the flags holder.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class a4 {
    public static final Supplier<d4_2> B = () -> c4_2.a;

    private a4() {
    }
}
