// Stand-in for work-runtime's StorageNotLowTracker under the name the copied Trackers (TemplateStore kind 0) uses: the real tracker, nothing added.
package app.template;

import android.content.Context;

import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

import tasks.BillingHelper;

public class ExportErrorCallback extends StorageNotLowTracker {

    public ExportErrorCallback(Context context, BillingHelper taskExecutor) {
        super(context, taskExecutor);
    }
}
