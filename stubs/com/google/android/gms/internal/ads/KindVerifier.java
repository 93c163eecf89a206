// Stand-in for the enum verifier of SettingsMessage's kind field in the shaded protobuf-lite (not served): every value is accepted.
package com.google.android.gms.internal.ads;

public final class KindVerifier {

    public static final KindVerifier INSTANCE = new KindVerifier();

    private KindVerifier() {
    }

    /**
     * Accepts any number; generated protobuf verifiers accept only the enum's defined values.
     */
    public boolean isInRange(int number) {
        return true;
    }
}
