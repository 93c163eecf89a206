/*
 * Listener that routes an upload response to handleRecordUploadResult on the measurement service,
 * with the stored name and upload record.
 */
package app.events.internal;

import java.util.Map;

public final class UploadCallback implements ResponseListener {
   public final int mode;
   public final String name;
   public final UploadRecord record;
   public final MeasurementService host;

   public UploadCallback(MeasurementService host, String name, UploadRecord record, int mode) {
      this.mode = mode;
      this.name = name;
      this.record = record;
      this.host = host;
   }

   @Override
   public final void onResult(String appId, int statusCode, Throwable exception, byte[] payload, Map headers) {
      // Both modes forward identically, and the appId and headers supplied by the caller are not
      // passed on.
      switch(this.mode) {
      case 0:
         host.handleRecordUploadResult(name, statusCode, exception, payload, record);
         return;
      default:
         host.handleRecordUploadResult(name, statusCode, exception, payload, record);
      }
   }
}
