// Stand-in for Google Mobile Ads' internal MobileAds singleton (not served): it keeps the request
// configuration and has no service to pass it to.
package adclient;

import task.GalleryClickListener;
import task.RequestConfiguration;

public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, null, GalleryClickListener.DEFAULT);
    public AdsService service;

    private MobileAdsManager() {
    }

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }
}
