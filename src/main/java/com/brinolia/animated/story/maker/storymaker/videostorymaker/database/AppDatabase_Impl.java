/*
 * Concrete Room database over a single table, TemplateDatabase. createOpenHelper wires a
 * SchemaCallback into a RoomOpenHelper and asks the configured factory for the SQLite helper,
 * while createInvalidationTracker watches that one table. templateStore lazily builds one shared
 * TemplateStore, and clearAllTables empties the table off the main thread. The two lifecycle hooks
 * hand the database to any registered callbacks.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.database;

import schema.SchemaCallback;

import app.template.TemplateStore;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in templateStore sees a fully published instance.
     */
    public volatile TemplateStore templateStore;

    @Override // storage.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper delegates schema creation and validation to the SchemaCallback built
        // here, which is given this database.
        RoomOpenHelper callback = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 1), "", "");
        Context context = databaseConfiguration.context;
        // Fails fast with an explicit message when the configuration carries no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(databaseConfiguration.name)
                .callback(callback)
                .noBackupDirectory(false)
                .build();
        // The factory from the configuration chooses the actual helper implementation; this class
        // only supplies the name and callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override // storage.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap();
        Map viewTables = Collections.emptyMap();
        // With no shadow tables or views, only writes to TemplateDatabase trigger invalidation.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"TemplateDatabase"});
    }

    @Override // com.brinolia.animated.story.maker.storymaker.videostorymaker.database.AppDatabase
    public final TemplateStore templateStore() {
        // Fast path without locking once the store exists.
        if (this.templateStore != null) {
            return this.templateStore;
        }
        TemplateStore store;
        synchronized (this) {
            // Checked again under the lock so two racing threads still create only one store.
            if (this.templateStore == null) {
                this.templateStore = new TemplateStore(this, 20);
            }
            store = this.templateStore;
        }
        return store;
    }

    /** Empties every table in one transaction, then checkpoints and vacuums the file. */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and vacuum below
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `TemplateDatabase`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the deletes are committed before the write-ahead log is
            // checkpointed into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Runs the registered callbacks once the schema has been created. */
    public final void onDatabaseCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback roomCallback : mCallbacks) {
                roomCallback.onCreate(db);
            }
        }
    }

    /** Keeps the opened database, starts the invalidation tracker and runs the callbacks. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback roomCallback : mCallbacks) {
                roomCallback.onOpen(db);
            }
        }
    }
}
