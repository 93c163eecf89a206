// Stand-in for a Firebase measurement phenotype flags interface (not served).
package com.google.android.gms.internal.measurement;

public interface PhenotypeFlags {
}
