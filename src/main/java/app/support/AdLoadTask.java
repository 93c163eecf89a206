package app.support;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.os.Handler;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.TripleHolder;
import com.google.android.gms.internal.ads.AppPreferences;

import java.util.HashMap;

import app.picker.AdLoadCallback;
import app.picker.MixedTemplateAdapter;
import core.AdRequestBuilder;
import core.AdRequest;

/**
 * Loads the native ad ("_ads_native") of one ad row of the template grid. A delivered ad is cached
 * for the row's position and shown in the row's container on the handler's thread; AdLoadCallback
 * then stops the row's shimmer and reveals the container.
 */
public final class AdLoadTask implements Runnable {
    public final MixedTemplateAdapter adapter;
    public final int position;
    // The row's binding (TripleHolder: first root, second ad container, third shimmer) and the main-thread Handler.
    public final TripleHolder binding;
    public final Handler handler;

    public AdLoadTask(MixedTemplateAdapter adapter, int position, TripleHolder binding, Handler handler) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.handler = handler;
    }

    @Override
    public void run() {
        // show changes views, so the delivered ad is posted to the handler's thread rather than
        // handled inside the loader's callback.
        AdLoader loader = new AdLoader.Builder(adapter.activity, AppPreferences.getString("_ads_native"))
                .forNativeAd(ad -> handler.post(() -> show(ad)))
                .withAdListener(new AdLoadCallback(this))
                .build();
        loader.loadAd(new AdRequest(new AdRequestBuilder(5)));
    }

    @SuppressWarnings("unchecked")
    private void show(NativeAd ad) {
        ((HashMap<Integer, Object>) adapter.adCache).put(position, ad);
        NativeAdView adView = (NativeAdView) adapter.activity.getLayoutInflater().inflate(R.layout.native_ad_grid, null);
        MixedTemplateAdapter.populateNativeAdView(ad, adView);
        FrameLayout container = (FrameLayout) binding.second;
        // The container is cleared first, so a second delivery for this row replaces the old ad
        // view instead of adding beside it.
        container.removeAllViews();
        container.addView(adView);
    }
}
