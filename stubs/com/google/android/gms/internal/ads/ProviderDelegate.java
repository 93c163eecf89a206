// Stand-in for the provider the Mobile Ads SDK's shaded dagger DelegateFactory (LazyValueHolder) forwards to (not served).
package com.google.android.gms.internal.ads;

public interface ProviderDelegate extends InstanceSource {
}
