package com.brinolia.animated.story.maker.storymaker.videostorymaker.database;

import app.template.TemplateStore;

import storage.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TemplateStore templateStore();
}
