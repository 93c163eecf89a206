// Stand-in for Firebase measurement's ConditionalUserProperty parcel (not served): the app ID and the property value.
package com.google.android.gms.measurement.internal;

public final class ConditionalUserPropertyParcel {
    /** The user property value; getValue() is null when the property is to be cleared. */
    public static final class Value {
        private final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }

    public String appId;
    public Value userProperty;
}
