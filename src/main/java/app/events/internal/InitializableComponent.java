/*
 * Base for components that initialize only once. Each one counts itself on its owner as expected
 * at construction and as initialized on success.
 */
package app.events.internal;

import base.ComponentBase;

public abstract class InitializableComponent extends ComponentBase {
   public boolean initialized;

   public InitializableComponent(ServiceState state) {
      super(state);
      owner.expectedComponents++;
   }

   public final void checkInitialized() {
      if(!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can\'t initialize twice");
      } else if(!this.onInitialize()) {
         owner.initializedComponents.incrementAndGet();
         this.initialized = true;
      }
   }

   public abstract boolean onInitialize();
}
