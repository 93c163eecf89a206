/*
 * Mutable holder for an upload batch with its params, timestamp, name and count.
 */
package app.events.internal;

import java.util.Map;

public final class UploadRecord {
   public com.google.android.gms.internal.measurement.UploadBatch payload;
   public Map params;
   public long timestamp;
   public String name;
   public int count;
}
