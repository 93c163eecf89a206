package storage;

import sqlite.StatementWrapper;

/**
 * A shared statement that writes one entity: an insert (Room's EntityInsertionAdapter) or an
 * update or delete (EntityDeletionOrUpdateAdapter). Subclasses give the SQL and bind the entity's
 * columns to its parameters.
 */
public abstract class EntityWriter extends SharedStatement {

    protected EntityWriter(DaoDatabase database) {
        super(database);
    }

    public abstract void bind(StatementWrapper statement, Object entity);

    /** Inserts one entity; the statement is released even when binding or the insert throws. */
    public final void insert(Object entity) {
        StatementWrapper statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
