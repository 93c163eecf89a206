// Stand-in for Firebase measurement's SQLite store (not served): no database is ever opened, so reads find nothing.
package app.events.internal;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import time.Clock;

/**
 * Unlike Firebase measurement's SQLite store, getWritableDatabase here always throws, writes and
 * deletes do nothing, and queries give the caller's default or an empty list.
 */
public class EventDatabase {
    private final MeasurementService service;

    public EventDatabase(MeasurementService service) {
        this.service = service;
        service.expectedComponents++;
    }

    public void register() {
        service.registeredComponents++;
    }

    public void checkOnWorkerThread() {
        service.getTaskExecutor().checkOnWorkerThread();
    }

    public void checkNotClosed() {
    }

    public boolean isOpen() {
        return false;
    }

    public SQLiteDatabase getWritableDatabase() {
        throw new SQLiteException("No measurement database in this build");
    }

    public void deleteExpired() {
    }

    public Clock getClock() {
        return service.getClock();
    }

    public Logger log() {
        return service.log();
    }

    public void deleteEventParams(String appId) {
    }

    public void saveEventParams(Bundle params, String appId) {
    }

    public void backfillEventParams(Bundle params, String appId) {
    }

    public long queryLong(String sql, String[] args, long defaultValue) {
        return defaultValue;
    }

    public List findEntries(String appId, String origin, String name) {
        return Collections.emptyList();
    }

    public List findProperties(String appId, String origin, String name) {
        return Collections.emptyList();
    }
}
