/*
 * Abstract Room database exposing a TemplateStore accessor, which AppDatabase_Impl implements with
 * one lazily created, shared instance.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.database;

import app.template.TemplateStore;

import androidx.room.RoomDatabase;

import storage.DaoDatabase;

public abstract class AppDatabase extends RoomDatabase implements DaoDatabase {
    public abstract TemplateStore templateStore();
}
