package storage;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.StatementWrapper;

/**
 * One SQL statement of a DAO, compiled once and reused while no other caller holds it (the role
 * of Room's SharedSQLiteStatement). Callers acquire it, bind and run it, then release it.
 */
public abstract class SharedStatement {

    public final DaoDatabase database;

    private final AtomicBoolean inUse = new AtomicBoolean(false);

    private volatile SupportSQLiteStatement shared;

    protected SharedStatement(DaoDatabase database) {
        this.database = database;
    }

    /** The SQL text of the statement. */
    protected abstract String createQuery();

    /**
     * Returns the shared statement when it is free, otherwise a freshly compiled one, so two
     * threads never bind the same statement.
     */
    public StatementWrapper acquire() {
        database.assertNotMainThread();
        if (inUse.compareAndSet(false, true)) {
            if (shared == null) {
                shared = database.compileStatement(createQuery());
            }
            return new StatementWrapper(shared);
        }
        return new StatementWrapper(database.compileStatement(createQuery()));
    }

    public void release(StatementWrapper statement) {
        if (statement.statement == shared) {
            inUse.set(false);
        }
    }
}
