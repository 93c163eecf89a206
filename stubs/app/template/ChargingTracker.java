// Stand-in for work-runtime's BatteryChargingTracker under the name the copied Trackers (TemplateStore kind 0) uses: the real tracker, nothing added.
package app.template;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;

import tasks.BillingHelper;

public class ChargingTracker extends BatteryChargingTracker {

    public ChargingTracker(Context context, BillingHelper taskExecutor) {
        super(context, taskExecutor);
    }
}
