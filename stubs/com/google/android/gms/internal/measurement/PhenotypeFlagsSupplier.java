// Stand-in for a Firebase measurement phenotype flags supplier (not served): SUPPLIER supplies the flags holder.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class PhenotypeFlagsSupplier {
    public static final Supplier<PhenotypeFlags> SUPPLIER = () -> PhenotypeFlagsImpl.INSTANCE;

    private PhenotypeFlagsSupplier() {
    }
}
