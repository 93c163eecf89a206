package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQLite statement handed out by a shared statement; {@code statement} is the
 * underlying androidx.sqlite statement.
 */
public final class StatementWrapper {

    public final SupportSQLiteStatement statement;

    public StatementWrapper(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
