// Stand-in for UMP's ConsentInformation implementation (not served), under the scrambled name the
// code uses: consent is not required, so ads may always be requested.
package s3;

import com.google.android.ump.ConsentInformation;

public final class V_2 implements ConsentInformation {
    public final a0_2 b = new a0_2();
    public final Object c = new Object();
    /** Set once a consent-info update was requested. */
    public boolean d;

    @Override
    public boolean canRequestAds() {
        return true;
    }

    /** canRequestAds() under the scrambled name the splash uses. */
    public boolean a() {
        return canRequestAds();
    }
}
