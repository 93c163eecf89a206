/*
 * Receives events and network results for a measurement service. An event with a non-empty name is
 * posted as a dispatch task to the service's executor, and each result is forwarded unchanged to
 * handleNetworkResult.
 */
package app.events.internal;

import android.os.Bundle;
import android.text.TextUtils;

import dispatch.DispatchTask;

import java.util.Map;

public final class EventLogListener implements ResponseListener, EventReceiver {
   public final MeasurementService service;

   public EventLogListener(MeasurementService service) {
      this.service = service;
   }

   @Override
   public final void onEvent(String name, String eventName, Bundle params) {
      // An empty name means no app id is known, so the event is dropped and is only logged when
      // the service state exists.
      if(TextUtils.isEmpty(name)) {
         ServiceState state = this.service.state;
         if(state != null) {
            Logger logger = state.logger;
            ServiceState.ensureInitialized(logger);
            logger.error.log("AppId not known when logging event", eventName);
         }

      } else {
         this.service.getTaskExecutor().post(new DispatchTask(this, name, eventName, params, 12));
      }
   }

   @Override
   public final void onResult(String appId, int statusCode, Throwable exception, byte[] payload, Map headers) {
      this.service.handleNetworkResult(appId, statusCode, exception, payload, headers);
   }
}
