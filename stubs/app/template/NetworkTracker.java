// Stand-in for work-runtime's NetworkStateTracker under the name the copied Trackers (TemplateStore kind 0) uses: the real tracker, nothing added.
package app.template;

import android.content.Context;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;

import tasks.BillingHelper;

public class NetworkTracker extends NetworkStateTracker {

    public NetworkTracker(Context context, BillingHelper taskExecutor) {
        super(context, taskExecutor);
    }
}
