// Stand-in for Google Mobile Ads' internal MobileAds singleton (not served): it keeps the request
// configuration and has no service to pass it to.
package adclient;

import com.google.android.gms.ads.RequestConfiguration;

public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, null, RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
    public AdsService service;

    private MobileAdsManager() {
    }

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }
}
