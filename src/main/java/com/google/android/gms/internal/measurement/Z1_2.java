package com.google.android.gms.internal.measurement;

/**
 * A two-slot holder used in several roles: a value link of a toString builder (B the value, C the
 * next link), and the product-details parameters of a billing flow (B the product, C the offer
 * token).
 */
public final class Z1_2 {
    public Object B;
    public Object C;

    public Z1_2(Object value) {
        this.B = value;
    }

    public Z1_2(int kind) {
    }

    public Z1_2(int kind, int flags) {
    }
}
