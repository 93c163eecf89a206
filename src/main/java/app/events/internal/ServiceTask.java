/*
 * Runs one request operation against the measurement service, chosen by mode and applied to the
 * stored app metadata. Every mode first calls verifyActive. Modes 3 to 5 also require the worker
 * thread and a non-empty app id. Mode 4 prunes stored data in bounded batches according to config
 * flags, and mode 5 applies and then finishes the request in one task.
 */
package app.events.internal;

import checks.Preconditions;

import com.google.android.gms.measurement.internal.AppMetadataParcel;

import time.DefaultClock;

public final class ServiceTask implements Runnable {
   public final int mode;
   public final ServiceHost host;
   public final AppMetadataParcel request;

   public ServiceTask(ServiceHost host, AppMetadataParcel request, int mode) {
      this.mode = mode;
      this.host = host;
      this.request = request;
   }

   public final void run() {
      switch(this.mode) {
      case 0:
         host.service.verifyActive();
         host.service.applyRequest(request);
         return;
      case 1:
         host.service.verifyActive();
         host.service.finishRequest(request);
         return;
      case 2:
         host.service.verifyActive();
         host.service.registerRequest(request);
         return;
      case 3: {
         host.service.verifyActive();
         MeasurementService service = host.service;
         service.getTaskExecutor().checkOnWorkerThread();
         service.verifyActive();
         Preconditions.checkNotEmpty(request.appId);
         service.resetRequest(request);
         return;
      }
      case 4: {
         host.service.verifyActive();
         MeasurementService service = host.service;
         service.getTaskExecutor().checkOnWorkerThread();
         service.verifyActive();
         Preconditions.checkNotNull(request);
         String appId = request.appId;
         Preconditions.checkNotEmpty(appId);
         if(service.getConfig().getBoolean(null, ConfigFlags.pruneEnabled)) {
            // Age-based pruning covers all apps, passing a null app id and a cutoff of now minus
            // maxPruneAge.
            if(service.getConfig().getBoolean(null, ConfigFlags.pruneByAge)) {
               DefaultClock clock = (DefaultClock)service.getClock();
               clock.getClass();
               long cutoff = System.currentTimeMillis();
               int maxBatches = service.getConfig().getInt(null, ConfigFlags.maxPruneBatches);
               service.getConfig();
               cutoff -= ((Long)ConfigFlags.maxPruneAge.get(null)).longValue();

               // Stops after maxBatches calls or at the first pruneBatch that returns false; with
               // maxBatches 3 and results true then false, only two calls run.
               for(int batch = 0; batch < maxBatches && service.pruneBatch(null, cutoff); ++batch) {
                  ;
               }
            } else {
               service.getConfig();
               long batchCount = ((Integer)ConfigFlags.pruneBatchCount.get(null)).intValue();

               // Count-based pruning targets this app only with a zero cutoff, for up to
               // pruneBatchCount calls.
               for(long batch = 0L; batch < batchCount && service.pruneBatch(appId, 0L); ++batch) {
                  ;
               }
            }

            // finishPruning runs only when pruning itself is enabled and this flag is set.
            if(service.getConfig().getBoolean(null, ConfigFlags.finishPruningEnabled)) {
               service.finishPruning();
               return;
            }
         }

         return;
      }
      case 5: {
         host.service.verifyActive();
         MeasurementService service = host.service;
         service.getTaskExecutor().checkOnWorkerThread();
         service.verifyActive();
         Preconditions.checkNotEmpty(request.appId);
         // applyRequest runs before finishRequest, the same pair that modes 0 and 1 run as
         // separate tasks.
         service.applyRequest(request);
         service.finishRequest(request);
         return;
      }
      default:
         host.service.verifyActive();
         host.service.removeRequest(request);
      }
   }
}
