// Stand-in for Play Billing's client for the billing-override test companion (not served). The stand-in has no companion, so this is the plain client; the copied override check (task/TaskRunnable) logs through its logResult.
package app.billing.connection;

import android.content.Context;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProPurchaseCallback;

public class LegacyBillingManager extends BillingManager {

    public LegacyBillingManager(BillingParams params, Context context, GoProPurchaseCallback listener) {
        super(params, context, listener);
    }

    public LegacyBillingManager(BillingParams params, Context context) {
        super(params, context);
    }
}
