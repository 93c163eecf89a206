// Stand-in for work-runtime's BatteryNotLowTracker under the name the copied Trackers (TemplateStore kind 0) uses: the real tracker, nothing added.
package app.template;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

import tasks.BillingHelper;

public class BatteryTracker extends BatteryNotLowTracker {

    public BatteryTracker(Context context, BillingHelper taskExecutor) {
        super(context, taskExecutor);
    }
}
