/*
 * Posts a task to a main-looper handler after a delay and records when it was posted, while
 * subclasses supply the work in execute(). All instances share one lazily created handler, and
 * schedule() cancels any pending post before posting again.
 */
package app.events.internal;

import android.os.Handler;

import task.TaskRunnable;

import checks.Preconditions;

import com.google.android.gms.internal.ads.MainLooperHandler;

import time.DefaultClock;

public abstract class DelayedPostHandler {
   /**
    * Shared by all instances and volatile, so the unlocked read in getHandler() sees a fully
    * published handler.
    */
   public static volatile MainLooperHandler handler;
   public final AppHost host;
   public final TaskRunnable postTask;
   public volatile long scheduledAt;

   public DelayedPostHandler(AppHost host) {
      Preconditions.checkNotNull(host);
      this.host = host;
      this.postTask = new TaskRunnable(this, host, 6);
   }

   public final void cancel() {
      this.scheduledAt = 0L;
      this.getHandler().removeCallbacks(this.postTask);
   }

   public abstract void execute();

   public final void schedule(long when) {
      this.cancel();
      // A negative delay leaves the task cancelled with nothing posted.
      if(when >= 0L) {
         DefaultClock clock = (DefaultClock)this.host.getClock();
         clock.getClass();
         this.scheduledAt = System.currentTimeMillis();
         if(!this.getHandler().postDelayed(this.postTask, when)) {
            this.host.getLogger().error.log("Failed to schedule delayed post. time", Long.valueOf(when));
         }

      }
   }

   public final Handler getHandler() {
      if(handler != null) {
         return handler;
      } else {
         synchronized(DelayedPostHandler.class) {
            if(handler == null) {
               handler = new MainLooperHandler(this.host.getContext().getMainLooper(), 1);
            }

            return handler;
         }
      }
   }
}
