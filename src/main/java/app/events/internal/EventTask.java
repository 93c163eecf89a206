/*
 * Saves, deletes or backfills stored event parameters for one app id in the measurement service's
 * database. Mode 0 decides on the params alone, while any other mode also reads two config flags
 * and checks the raw_events table before backfilling. Each database access is preceded by
 * ensureInitialized on the service's database.
 */
package app.events.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import time.DefaultClock;

public final class EventTask implements Runnable {
   public final int mode;
   public final ServiceHost host;
   public final Bundle params;
   public final String appId;

   public EventTask(ServiceHost host, Bundle params, String appId, int mode) {
      this.mode = mode;
      this.host = host;
      this.params = params;
      this.appId = appId;
   }

   public final void run() {
      switch(this.mode) {
      case 0: {
         host.getClass();
         boolean empty = params.isEmpty();
         MeasurementService service = host.service;
         // Empty params delete the saved entry; otherwise they are saved and then backfilled
         // unconditionally.
         if(empty) {
            EventDatabase database = service.database;
            MeasurementService.ensureInitialized(database);
            database.deleteEventParams(appId);
         } else {
            EventDatabase database = service.database;
            MeasurementService.ensureInitialized(database);
            database.saveEventParams(params, appId);
            EventDatabase backfillDatabase = service.database;
            MeasurementService.ensureInitialized(backfillDatabase);
            backfillDatabase.backfillEventParams(params, appId);
         }

         return;
      }
      default: {
         MeasurementService service = host.service;
         Cursor cursor = null;
         boolean deleteEmpty = service.getConfig().getBoolean(null, ConfigFlags.deleteEmptyParams);
         boolean backfill = service.getConfig().getBoolean(null, ConfigFlags.backfillParams);
         // Deletion needs empty params plus both flags, so with backfill off, empty params are
         // saved instead of deleted.
         if(params.isEmpty() && deleteEmpty && backfill) {
            EventDatabase database = service.database;
            MeasurementService.ensureInitialized(database);
            database.deleteEventParams(appId);
         } else {
            EventDatabase database = service.database;
            MeasurementService.ensureInitialized(database);
            database.saveEventParams(params, appId);
            // Backfill is attempted only when the flag is set, and only after the save above.
            if(backfill) {
               EventDatabase backfillDatabase = service.database;
               MeasurementService.ensureInitialized(backfillDatabase);
               boolean recentFirstOpen = false;
               boolean hasOtherEvents = false;

               try {
                  cursor = backfillDatabase.getWritableDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{appId});
                  // With no '_f' row there is nothing to backfill, and the finally block still
                  // closes the cursor on this early return.
                  if(!cursor.moveToFirst()) {
                     return;
                  }

                  long timestamp = cursor.getLong(0);
                  ((DefaultClock)backfillDatabase.getClock()).getClass();
                  // Recent means within 15 seconds: a row stamped 1,000,000 ms counts as recent
                  // until the clock reaches 1,015,000 ms.
                  recentFirstOpen = System.currentTimeMillis() < timestamp + 15000L;
                  // The escaped pattern matches a literal leading underscore, so this counts rows
                  // whose name does not begin with '_'.
                  if(backfillDatabase.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{appId}, 0L) > 0L) {
                     hasOtherEvents = true;
                  }
               } catch (SQLiteException e) {
                  // On a query error both flags keep their false defaults, so the backfill below
                  // is skipped.
                  backfillDatabase.log().error.log("Error checking backfill conditions", e);
               } finally {
                  if(cursor != null) {
                     cursor.close();
                  }

               }

               // Backfill only right after the first-open event, before any other event was logged.
               if(recentFirstOpen && !hasOtherEvents) {
                  EventDatabase targetDatabase = service.database;
                  MeasurementService.ensureInitialized(targetDatabase);
                  targetDatabase.backfillEventParams(params, appId);
               }
            }
         }

         return;
      }
      }
   }
}
