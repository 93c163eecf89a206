/*
 * Runs one of three screen or property actions chosen by mode, with untyped arguments that each
 * branch casts to its own types. Mode 0 sets or clears the current screen on the service's worker
 * thread. Mode 1 sets a property on an event sink, and any other mode logs a screen view through a
 * screen tracker.
 */
package app.events.internal;

import android.os.Bundle;

public final class GenericTask implements Runnable {
   public final int mode;
   public final Object first;
   public final Object second;
   public final Object third;
   public final long timestamp;
   public final Object owner;

   public GenericTask(Object owner, Object first, Object second, Object third, long timestamp, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.timestamp = timestamp;
      this.owner = owner;
   }

   public final void run() {
      EventSink sink;
      switch(this.mode) {
      case 0:
         // A null first argument clears the screen only when no key is held or the held key
         // matches the given one.
         if(first == null) {
            MeasurementService clearingService = ((ServiceHost)owner).service;
            String clearedKey = (String)second;
            clearingService.getTaskExecutor().checkOnWorkerThread();
            if(clearingService.screenKey == null || clearingService.screenKey.equals(clearedKey)) {
               clearingService.screenKey = clearedKey;
               clearingService.currentScreen = null;
            }

            return;
         }

         ScreenInfo screen = new ScreenInfo(this.timestamp, (String)third, (String)first);
         MeasurementService service = ((ServiceHost)owner).service;
         String key = (String)second;
         service.getTaskExecutor().checkOnWorkerThread();
         service.screenKey = key;
         service.currentScreen = screen;
         return;
      case 1:
         sink = (EventSink)owner;
         sink.setProperty((String)first, (String)second, third, this.timestamp);
         return;
      default:
         ScreenTracker tracker = (ScreenTracker)owner;
         Bundle params = (Bundle)first;
         ScreenInfo firstScreen = (ScreenInfo)second;
         ScreenInfo secondScreen = (ScreenInfo)third;
         // Screen name and class are stripped before the bundle becomes the base for the
         // screen_view params.
         if(params != null) {
            params.remove("screen_name");
            params.remove("screen_class");
         }

         Bundle eventParams = tracker.getUtils().buildEventParams("screen_view", params, null, false);
         tracker.onScreenChange(firstScreen, secondScreen, this.timestamp, true, eventParams);
         return;
      }
   }
}
