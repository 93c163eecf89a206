package T;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.BillingResultHandler;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.MainActivity;

/**
 * The splash screen's consent-update success listener: shows the consent form when one is
 * required, and hands its outcome to BillingResultHandler (which starts the ads).
 */
public final class d_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final MainActivity activity;

    public d_2(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        BillingResultHandler handler = new BillingResultHandler(activity);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, handler::onBillingResult);
    }
}
