// Stand-in for UMP's internal singleton (not served): UserMessagingPlatform.getConsentInformation's
// source.
package s3;

import android.content.Context;

public final class c_2 {
    private static c_2 instance;

    public final Q_2 l = new Q_2();

    private c_2() {
    }

    public static synchronized c_2 c(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
