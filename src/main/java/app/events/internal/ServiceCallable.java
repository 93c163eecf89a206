/*
 * Runs a database lookup on the measurement service and returns its result, choosing the query by
 * kind. Each kind first verifies the service is active and ensures its database is initialized. It
 * then passes name, origin and value through unchanged.
 */
package app.events.internal;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
   public final int kind;
   public final String name;
   public final String origin;
   public final String value;
   public final ServiceHost owner;

   public ServiceCallable(ServiceHost host, String name, String origin, String value, int kind) {
      this.kind = kind;
      this.name = name;
      this.origin = origin;
      this.value = value;
      this.owner = host;
   }

   public final Object call() {
      switch(kind) {
      // Kinds 0 and 1 return findEntries, while kind 2 and every other kind return findProperties.
      case 0:
         owner.service.verifyActive();
         EventDatabase database = owner.service.database;
         MeasurementService.ensureInitialized(database);
         return database.findEntries(name, origin, value);
      case 1:
         owner.service.verifyActive();
         database = owner.service.database;
         MeasurementService.ensureInitialized(database);
         return database.findEntries(name, origin, value);
      case 2:
         owner.service.verifyActive();
         database = owner.service.database;
         MeasurementService.ensureInitialized(database);
         return database.findProperties(name, origin, value);
      default:
         owner.service.verifyActive();
         database = owner.service.database;
         MeasurementService.ensureInitialized(database);
         return database.findProperties(name, origin, value);
      }
   }
}
