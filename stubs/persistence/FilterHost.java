// Stand-in for datatransport's SQLiteEventStore (not served) as BundleDispatcher's copied lambdas use it: its default config and its cursor helper.
package persistence;

import android.database.Cursor;

import config.StoreConfig;

public final class FilterHost {

    public static final StoreConfig CONFIG = new StoreConfig();

    private FilterHost() {
    }

    /** Applies the function to the cursor and closes the cursor afterwards. */
    public static Object tryWithCursor(Cursor cursor, ExportSession function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
