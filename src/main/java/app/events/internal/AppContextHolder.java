/*
 * Keeps the application context derived from a given context, rejecting a null argument and a null
 * application context.
 */
package app.events.internal;

import android.content.Context;

import checks.Preconditions;

public final class AppContextHolder {
   public final Context context;

   public AppContextHolder(Context context) {
      Preconditions.checkNotNull(context);
      Context applicationContext = context.getApplicationContext();
      Preconditions.checkNotNull(applicationContext);
      this.context = applicationContext;
   }
}
