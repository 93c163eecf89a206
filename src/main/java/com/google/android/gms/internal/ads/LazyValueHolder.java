/*
 * Holds a delegate that is set once and then asked for the value on every getValue call. Setting
 * it a second time, or reading before it is set, throws IllegalStateException.
 */
package com.google.android.gms.internal.ads;

public final class LazyValueHolder implements ValueProvider {
    public ProviderDelegate delegate;

    // the delegate may be set only once
    public static void setDelegate(LazyValueHolder holder, ProviderDelegate delegate) {
        if (holder.delegate != null) {
            throw new IllegalStateException();
        }
        holder.delegate = delegate;
    }

    @Override // com.google.android.gms.internal.ads.ValueProvider
    public final Object getValue() {
        InstanceSource source = this.delegate;
        if (source == null) {
            throw new IllegalStateException();
        }
        // Nothing is cached here; each call returns whatever the delegate's get yields.
        return source.get();
    }
}
