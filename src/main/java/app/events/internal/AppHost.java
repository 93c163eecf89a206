/*
 * Supplies a clock, context, logger, store and task executor to components built on a host.
 */
package app.events.internal;

import android.content.Context;

import com.google.android.gms.internal.play_billing.z1_2;

import time.Clock;

public interface AppHost {
   Clock getClock();

   Context getContext();

   Logger getLogger();

   z1_2 getStore();

   TaskExecutor getTaskExecutor();
}
