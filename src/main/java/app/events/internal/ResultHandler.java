/*
 * Listener that hands an upload response to handleBatchUploadResult on the measurement service,
 * together with the stored name and item list.
 */
package app.events.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultHandler implements ResponseListener {
   public final int mode;
   public final String name;
   public final List items;
   public final MeasurementService host;

   public ResultHandler(MeasurementService host, String name, ArrayList items, int mode) {
      this.mode = mode;
      this.name = name;
      this.items = items;
      this.host = host;
   }

   @Override
   public final void onResult(String appId, int statusCode, Throwable exception, byte[] payload, Map headers) {
      // Every mode passes true as the first argument, and appId and headers are not forwarded.
      switch(this.mode) {
      case 0:
         host.handleBatchUploadResult(true, statusCode, exception, payload, name, items);
         return;
      default:
         host.handleBatchUploadResult(true, statusCode, exception, payload, name, items);
      }
   }
}
