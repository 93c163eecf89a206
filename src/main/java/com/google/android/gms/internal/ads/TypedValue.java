/*
 * Immutable pair of a label with either a string value (kind 1) or a Payload (kind 2). The unused
 * one stays null, so kind tells readers which to use.
 */
package com.google.android.gms.internal.ads;

public final class TypedValue {
    public final String label;
    public final Payload payload;
    public final int kind;
    public final String value;

    public TypedValue(String label, Payload payload) {
        this.kind = 2;
        this.label = label;
        this.value = null;
        this.payload = payload;
    }

    public TypedValue(String label, String value) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.payload = null;
    }
}
