package storage;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAO's view of its Room database: transactions, the main-thread check, queries and compiled
 * statements. AppDatabase implements it with androidx.room.RoomDatabase's own public methods.
 */
public interface DaoDatabase {

    void assertNotMainThread();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    Cursor query(SupportSQLiteQuery query);

    SupportSQLiteStatement compileStatement(String sql);

    /** Throws when called on the main thread (unless the database allows main-thread queries). */
    default void checkThread() {
        assertNotMainThread();
    }

    /** Marks the current transaction successful, so endTransaction commits it. */
    default void markSuccessful() {
        setTransactionSuccessful();
    }
}
