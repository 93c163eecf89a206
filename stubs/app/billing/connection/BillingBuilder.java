// Stand-in for Play Billing's BillingClient.Builder (not served) as the app's copied code fills it in.
package app.billing.connection;

import android.content.Context;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProPurchaseCallback;

public final class BillingBuilder {
    public final Context context;
    public GoProPurchaseCallback listener;
    public BillingParams params;

    public BillingBuilder(Context context) {
        this.context = context;
    }

    /**
     * Whether to build the client for the billing-override test companion. The stand-in has no
     * such companion, so it is always the plain client.
     */
    public boolean useLegacy() {
        return false;
    }
}
