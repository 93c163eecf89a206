// Stand-in for a lambda of Custom Tabs' wrapped callback stub (not public): delivers
// onRelationshipValidationResult.
package browser;

import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsNavigationRunnable implements Runnable {
    public final CustomTabsCallbackWrapper wrapper;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public CustomTabsNavigationRunnable(CustomTabsCallbackWrapper wrapper, int relation, Uri origin,
            boolean result, Bundle extras) {
        this.wrapper = wrapper;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
        wrapper.callback.onRelationshipValidationResult(relation, origin, result, extras);
    }
}
