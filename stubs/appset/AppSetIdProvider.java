// Stand-in for play-services-appset's App Set ID provider (not served): its preference file and last-used stamp.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSetIdProvider {
    public final Context context;

    public AppSetIdProvider(Context context) {
        this.context = context;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /** Records now as the ID's last use; fails when the write is not committed. */
    public static void touchLastUsed(Context context) throws AppSetIdException {
        if (!prefs(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store app set ID last used time.");
        }
    }
}
