package com.brinolia.animated.story.maker.storymaker.videostorymaker.database;

import app.template.TemplateStore;

import androidx.room.RoomDatabase;

import storage.GoProPurchaseListener;

public abstract class AppDatabase extends RoomDatabase implements GoProPurchaseListener {
    public abstract TemplateStore templateStore();
}
