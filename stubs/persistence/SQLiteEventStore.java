// Stand-in for datatransport's SQLiteEventStore (not served) as BundleDispatcher's copied lambdas use it: its cursor helper.
package persistence;

import android.database.Cursor;

public final class SQLiteEventStore {

    private SQLiteEventStore() {
    }

    /** Applies the function to the cursor and closes the cursor afterwards. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
