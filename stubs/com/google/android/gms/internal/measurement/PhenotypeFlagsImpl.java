// Stand-in for a Firebase measurement phenotype flags holder (not served): its one flag, INSTANCE, is off.
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlagsImpl implements PhenotypeFlags {
    public static final PhenotypeFlagsImpl INSTANCE = new PhenotypeFlagsImpl();

    /** The flag's value. */
    public Object value() {
        return Boolean.FALSE;
    }
}
