/*
 * Builds the Room database at most once and hands every caller the same holder.
 */
package storage;

import android.content.Context;

import androidx.room.Room;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.database.AppDatabase;

/**
 * Opens the app's Room database once per process, on the application context.
 */
public final class DatabaseHolder {

    public static final String DATABASE_NAME = "template_database";

    private static volatile DatabaseHolder instance;

    public final AppDatabase database;

    private DatabaseHolder(Context context) {
        // The application context keeps the database from holding on to the caller's activity.
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
    }

    public static DatabaseHolder get(Context context) {
        DatabaseHolder holder = instance;
        if (holder == null) {
            // The second read inside the lock keeps two racing threads from each building a
            // database; volatile lets others see the finished holder.
            synchronized (DatabaseHolder.class) {
                holder = instance;
                if (holder == null) {
                    holder = new DatabaseHolder(context);
                    instance = holder;
                }
            }
        }
        return holder;
    }
}
