package com.brinolia.animated.story.maker.storymaker.videostorymaker.database;

import schema.SchemaCallback;

import app.template.TemplateStore;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import storage.DatabaseConfiguration;
import storage.InvalidationTracker;
import storage.RoomOpenHelper;

import sqlite.OpenHelperConfig;
import sqlite.SupportOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile TemplateStore templateStore;

    @Override // storage.RoomDatabase
    public final SupportOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper callback = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 1), "", "");
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        OpenHelperConfig config = new OpenHelperConfig();
        config.context = context;
        config.name = databaseConfiguration.name;
        config.callback = callback;
        config.useNoBackupDirectory = false;
        return databaseConfiguration.factory.create(config);
    }

    @Override // storage.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap();
        Map viewTables = Collections.emptyMap();
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"TemplateDatabase"});
    }

    @Override // com.brinolia.animated.story.maker.storymaker.videostorymaker.database.AppDatabase
    public final TemplateStore templateStore() {
        if (this.templateStore != null) {
            return this.templateStore;
        }
        TemplateStore store;
        synchronized (this) {
            if (this.templateStore == null) {
                this.templateStore = new TemplateStore(this, 20);
            }
            store = this.templateStore;
        }
        return store;
    }
}
