// Stand-in for Google Mobile Ads' AdListener under the scrambled name the template grid's ad
// callback extends (not served): d() is onAdLoaded().
package G2;

import com.google.android.gms.ads.AdListener;

public abstract class b_2 extends AdListener {
    public void d() {
    }

    @Override
    public void onAdLoaded() {
        d();
    }
}
