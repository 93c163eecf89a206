// Stand-in for work-runtime's TaskExecutor as the copied Trackers (TemplateStore kind 0) names it: the real interface, nothing added.
package tasks;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public interface BillingHelper extends TaskExecutor {
}
