// Stand-in for Firebase measurement's ConditionalUserProperty parcel (not served): the app ID and the property value.
package com.google.android.gms.measurement.internal;

public final class zzae {
    /** The user property value; a() is null when the property is to be cleared. */
    public static final class Value {
        private final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }

    public String A;
    public Value C;
}
