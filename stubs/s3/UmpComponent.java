// Stand-in for UMP's internal singleton (not served): UserMessagingPlatform.getConsentInformation's
// source.
package s3;

import android.content.Context;

public final class UmpComponent {
    private static UmpComponent instance;

    public final ConsentInformationProvider consentInformationProvider = new ConsentInformationProvider();

    private UmpComponent() {
    }

    public static synchronized UmpComponent getInstance(Context context) {
        if (instance == null) {
            instance = new UmpComponent();
        }
        return instance;
    }
}
