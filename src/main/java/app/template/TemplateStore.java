/*
 * Bundles several unrelated helpers into one class, where the constructor and the kind code decide
 * what the four untyped slots (first to fourth) hold, and methods cast the slots back, so a method
 * works only on an instance whose constructor stored the types it expects. Kinds 9 and 10 forward
 * media-source and DRM events through cached dispatchers, rebuilt when the window or period
 * changes. Kind 1 adapts support action-mode calls to a framework callback through wrapper caches.
 * The database layouts run writes inside transactions, kind 16 keeps a Bundle in SharedPreferences
 * as JSON, kinds 14 and 15 chain script scopes through first, and kind 25 steps through movie
 * segments.
 */
package app.template;

import actions.ActionModeAdapter;

import analytics.AnalyticsService;
import app.events.internal.ConfigFlags;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.measurement.DeferredExpression;
import com.google.android.gms.internal.measurement.DeferredValue;
import com.google.android.gms.internal.measurement.FeatureFlag;
import com.google.android.gms.internal.measurement.StringHelpers;
import com.google.android.gms.internal.measurement.ModuleRegistry;
import com.google.android.gms.internal.measurement.PlatformModule;
import com.google.android.gms.internal.measurement.RequireFunction;
import com.google.android.gms.internal.measurement.ScriptArray;
import com.google.android.gms.internal.measurement.ScriptNumber;
import com.google.android.gms.internal.measurement.ScriptReturn;
import com.google.android.gms.internal.measurement.ScriptStatement;
import com.google.android.gms.internal.measurement.ScriptStatements;
import com.google.android.gms.internal.measurement.ScriptValue;
import com.google.android.gms.internal.measurement.Z1_2;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateDatabaseModel;

import checks.Preconditions;

import dao.DeleteStatement;
import dao.InsertAdapter;

import emoji.GlyphMetadata;
import emoji.GlyphTrie;

import flatdata.GlyphTable;
import flatdata.TableBase;

import fragments.AnimationState;
import fragments.EffectsController;

import handlers.SnackbarHandlerCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import json.JsonHelper;
import json.JsonWritable;

import media.MediaSourceHolder;
import media.MediaSourceList;


import movie.SlideshowMovie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pool.ObjectPool;

import queries.TemplateStatement;

import segments.MovieSegment;

import session.DrmEventDispatcher;
import session.DrmSessionEventListener;

import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.os.CancellationSignal.OnCancelListener;

import source.LoadEventInfo;
import source.MaskingMediaSource;
import source.MaskingTimeline;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventDispatcher;
import source.MediaSourceEventListener;

import sqlite.StatementWrapper;

import androidx.room.RoomSQLiteQuery;
import storage.EntityWriter;
import storage.DaoDatabase;
import storage.SharedStatement;



public final class TemplateStore implements ActionMode.Callback, OnCancelListener, MediaSourceEventListener, DrmSessionEventListener, JsonWritable {
    /**
     * Filled once by getInstance and then returned to every later caller of that method.
     */
    public static TemplateStore sharedInstance;
    public static TemplateStore sharedFallback;
    /**
     * Final, so the slot layout chosen at construction holds for the object's lifetime; the media
     * listener methods branch on it, with 9 taking the child-source path and every other value
     * taking the masking path.
     */
    public final int kind;
    // The view-binding kinds (21 to 24) hold the root view and three child views in the slots.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    // What the four slots hold depends on the kind.
    public TemplateStore(int kind) {
        this.kind = kind;
        switch (kind) {
            // This layout matches visitNode, which reads second as a SimpleArrayMap from a node to
            // its list of dependencies.
            case 3:
                first = new ObjectPool(10, 1);
                second = new SimpleArrayMap();
                third = new ArrayList<>();
                fourth = new HashSet<>();
                break;
            case 6:
                first = new ArrayMap();
                second = new SparseArray<>();
                third = new LongSparseArray();
                fourth = new ArrayMap();
                break;
            // The empty string in fourth and the empty list in second are the starting values;
            // first and third stay null.
            case 8:
                first = null;
                second = new ArrayList<>();
                third = null;
                fourth = "";
                break;
            // Only fourth is set, to an immutable empty list; first, second and third remain null.
            case 12:
                fourth = Collections.emptyList();
                break;
            // Builds a root scope over a shared evaluator. It registers "require" backed by the
            // module registry and sets "runtime.counter" to 0 before any code runs.
            case 14: {
                Z1_2 evaluator = new Z1_2(22);
                first = evaluator;
                // This scope has a null parent, so lookups from it or its children stop here.
                TemplateStore scoped = new TemplateStore(null, evaluator);
                third = scoped;
                // The child in second reaches the root's variables through its first link, while
                // names it defines itself stay out of the root's map.
                second = scoped.createChild();
                ModuleRegistry registry = new ModuleRegistry(3);
                fourth = registry;
                // The root has no parent, so assignVariable writes "require" straight into the
                // root's own map, unless the name is listed in its fourth map.
                scoped.assignVariable("require", new RequireFunction(registry));
                registry.modules.put("internal.platform", new PlatformModule());
                scoped.assignVariable("runtime.counter", new ScriptNumber(0.0));
                break;
            }
            case 17:
                first = new Object();
                // Messages sent to this Handler are handled on the main thread, and the callback
                // is given this instance.
                second = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback(3, this));
                break;
            default:
                // Layout used for kinds that no case above names: three pools of capacity 256 and
                // an array of 32 solver variables.
                first = new ObjectPool(256, 0);
                second = new ObjectPool(256, 0);
                third = new ObjectPool(256, 0);
                fourth = new SolverVariable[32];
                break;
        }
    }

    /**
     * Kind 0: the four constraint trackers share the helper and are built from the application
     * context rather than the context passed in; getInstance uses this constructor for the shared
     * instance.
     */
    public TemplateStore(Context context, TaskExecutor helper) {
        this.kind = 0;
        Context applicationContext = context.getApplicationContext();
        first = new BatteryChargingTracker(applicationContext, helper);
        second = new BatteryNotLowTracker(applicationContext, helper);
        third = new NetworkStateTracker(applicationContext, helper);
        fourth = new StorageNotLowTracker(applicationContext, helper);
    }

    /**
     * Kind 1: first is the framework callback that receives the forwarded calls, second is the
     * Context used to build wrappers, third caches ActionModeAdapter wrappers and fourth maps each
     * menu to its wrapper.
     */
    public TemplateStore(Context context, android.view.ActionMode.Callback callback) {
        this.kind = 1;
        second = context;
        first = callback;
        third = new ArrayList<>();
        this.fourth = new SimpleArrayMap();
    }

    /**
     * Kind 10: both dispatchers start at window 0 with a null period and share the host's listener
     * lists; maybeUpdateEventDispatchers swaps them when an event names another window or period.
     */
    public TemplateStore(MaskingMediaSource host) {
        kind = 10;
        fourth = host;
        second = new MediaSourceEventDispatcher(host.eventDispatcher.listeners, 0, null);
        third = new DrmEventDispatcher(host.drmEventDispatcher.listeners, 0, null);
        first = null;
    }

    /**
     * Kind 5: onCancel reads the view, its parent and the animation state from first, second and
     * third.
     */
    public TemplateStore(View view, ViewGroup viewGroup, AnimationState anim, EffectsController hwAccelerated) {
        this.kind = 5;
        this.fourth = hwAccelerated;
        this.first = view;
        this.second = viewGroup;
        this.third = anim;
    }

    /**
     * Kind 20 uses the template statements for third and fourth. Every other kind uses
     * delete statements built on the same database.
     */
    public TemplateStore(DaoDatabase database, int kind) {
        this.kind = kind;
        if (kind != 20) {
            this.first = database;
            second = new InsertAdapter(this, database, 4);
            third = new DeleteStatement(this, database, 0);
            fourth = new DeleteStatement(this, database, 1);
            return;
        }
        this.first = database;
        second = new InsertAdapter(this, database, 7);
        third = new TemplateStatement(database, 0);
        fourth = new TemplateStatement(database, 1);
    }

    /**
     * Kind 16: the key in first must be non-empty, third starts null so accessBundle reads
     * preferences on its first call, and second holds the empty Bundle returned when nothing
     * usable is stored.
     */
    public TemplateStore(AnalyticsService service, String key) {
        this.kind = 16;
        this.fourth = service;
        Preconditions.checkNotEmpty(key);
        this.first = key;
        if (service.getConfig().isEnabled(null, ConfigFlags.COPY_BUNDLES)) {
            this.second = new Bundle();
        } else {
            this.second = new Bundle();
        }
    }

    /**
     * Kind 9: second and third start as the list's own dispatchers;
     * maybeUpdateChildEventDispatchers replaces them with new ones bound to the mapped window and
     * period.
     */
    public TemplateStore(MediaSourceList sources, MediaSourceHolder field) {
        this.kind = 9;
        this.fourth = sources;
        this.second = sources.eventDispatcher;
        this.third = sources.drmEventDispatcher;
        this.first = field;
    }

    /**
     * Kind 4: second becomes a char buffer of the codepoints from the table's vector field 6, two
     * chars per entry, and third a trie indexed by each entry's codepoints.
     */
    public TemplateStore(Typeface typeface, GlyphTable metadataList) {
        this.kind = 4;
        this.fourth = typeface;
        this.first = metadataList;
        this.third = new GlyphTrie(1024);
        TableBase metaTable = metadataList;
        // offsetOf returns 0 when the field is absent, and that case gives a count of 0 and an
        // empty buffer.
        int listOffset = metaTable.offsetOf(6);
        int count;
        if (listOffset != 0) {
            // The vector field holds a relative offset: the int at vectorStart is added to
            // vectorStart to reach the vector, and the vector's first int is its length.
            int vectorStart = listOffset + metaTable.position;
            int vectorPosition = metaTable.buffer.getInt(vectorStart) + vectorStart;
            count = metaTable.buffer.getInt(vectorPosition);
        } else {
            count = 0;
        }
        // Two chars per entry leave room for a surrogate pair; for example 3 entries give 6 chars,
        // and entry 1 writes at indices 2 and 3.
        this.second = new char[count * 2];
        TableBase table = metadataList;
        int tableOffset = table.offsetOf(6);
        int length;
        if (tableOffset != 0) {
            int vectorStart = tableOffset + table.position;
            int vectorPosition = table.buffer.getInt(vectorStart) + vectorStart;
            length = table.buffer.getInt(vectorPosition);
        } else {
            length = 0;
        }
        for (int i = 0; i < length; i++) {
            GlyphMetadata metadata = new GlyphMetadata(this, i);
            TableBase item = metadata.getItem();
            int codepointOffset = item.offsetOf(4);
            // An entry whose codepoint field 4 is absent writes codepoint 0.
            Character.toChars(codepointOffset != 0 ? item.buffer.getInt(codepointOffset + item.position) : 0,
                    (char[]) second, i * 2);
            // An entry with no codepoints throws IllegalArgumentException and stops the
            // constructor; otherwise the trie receives the index range 0 to count minus 1.
            androidx.core.util.Preconditions.checkArgument(metadata.getCodepointCount() > 0, "invalid metadata codepoint length");
            ((GlyphTrie) third).put(metadata, 0, metadata.getCodepointCount() - 1);
        }
    }

    /**
     * The caller sets the layout; writeTo, for example, expects a String uri in first, a String
     * verb in second, a header Map in third and a body byte array or null in fourth.
     */
    public TemplateStore(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 25: first and second stay null; getSegmentAt and getPreviousSegment read the segment
     * list in third and the movie, for its duration, in fourth.
     */
    public TemplateStore(SlideshowMovie config) {
        kind = 25;
        third = config.segments;
        fourth = config;
    }

    /**
     * Scope node: third maps names to values, fourth holds names that assignment skips, and
     * first is the enclosing scope, or null at the root.
     */
    public TemplateStore(TemplateStore parentScope, Z1_2 evaluator) {
        this.kind = 15;
        this.third = new HashMap<>();
        this.fourth = new HashMap<>();
        this.first = parentScope;
        this.second = evaluator;
    }

    /**
     * Kind 9 forwards an event only when maybeUpdateChildEventDispatchers accepts the period. Other
     * kinds always forward, after maybeUpdateEventDispatchers and with the load data passed through
     * maybeUpdateMediaLoadData.
     */
    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((MediaSourceEventDispatcher) second).loadStarted(loadInfo, loadData);
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((MediaSourceEventDispatcher) second).loadStarted(loadInfo, maybeUpdateMediaLoadData(loadData));
                break;
            }
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The wrappers come from the caches in third and fourth, so the same support ActionMode or
        // Menu gets the same wrapper object on every call.
        return ((android.view.ActionMode.Callback) this.first).onPrepareActionMode(getActionWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        // A fresh MenuItemWrapperICS is built for each click and is not cached; the item must be a
        // SupportMenuItem, or the cast throws ClassCastException.
        return ((android.view.ActionMode.Callback) this.first).onActionItemClicked(getActionWrapper(mode),
                new MenuItemWrapperICS((Context) this.second, (SupportMenuItem) menuItem));
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData) {
        // Routed like onLoadStarted; only the load data is forwarded, and outside kind 9 it passes
        // through maybeUpdateMediaLoadData first.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((MediaSourceEventDispatcher) second).downstreamFormatChanged(loadData);
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((MediaSourceEventDispatcher) second).downstreamFormatChanged(maybeUpdateMediaLoadData(loadData));
                break;
            }
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId) {
        // DRM events go to the dispatcher in third; they carry no load data, so
        // maybeUpdateMediaLoadData plays no part.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((DrmEventDispatcher) third).drmKeysLoaded();
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((DrmEventDispatcher) this.third).drmKeysLoaded();
                break;
            }
        }
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId periodId, Exception exception) {
        // The exception reaches the DRM dispatcher unchanged, after the same window and period
        // check as the other DRM events.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((DrmEventDispatcher) third).drmSessionManagerError(exception);
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((DrmEventDispatcher) this.third).drmSessionManagerError(exception);
                break;
            }
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId) {
        // Same routing as onDrmKeysLoaded, calling drmKeysRestored instead.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((DrmEventDispatcher) third).drmKeysRestored();
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((DrmEventDispatcher) this.third).drmKeysRestored();
                break;
            }
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId, int state) {
        // The state argument is passed through unchanged to drmSessionAcquired.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((DrmEventDispatcher) third).drmSessionAcquired(state);
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((DrmEventDispatcher) this.third).drmSessionAcquired(state);
                break;
            }
        }
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        // The slots must hold a String uri, a String verb, a header Map and a byte array or null;
        // any other type throws ClassCastException here.
        String uri = (String) this.first;
        String verb = (String) this.second;
        Map headers = (Map) this.third;
        byte[] body = (byte[]) this.fourth;
        // Produces an object of the form "params": {"firstline": {"uri": ..., "verb": ...}, then
        // whatever JsonHelper.writeHeaders adds, then "body"}.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("uri").value(uri);
        jsonWriter.name("verb").value(verb);
        jsonWriter.endObject();
        JsonHelper.writeHeaders(jsonWriter, headers);
        // A null body omits the "body" key instead of writing null; Base64.DEFAULT output wraps
        // long bodies with line breaks.
        if (body != null) {
            jsonWriter.name("body").value(android.util.Base64.encodeToString(body, android.util.Base64.DEFAULT));
        }
        jsonWriter.endObject();
    }

    @Override
    public final void onCancel() {
        ((View) first).clearAnimation();
        ((ViewGroup) this.second).endViewTransition((View) first);
        ((AnimationState) this.third).complete();
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Same wrapper lookups as onPrepareActionMode, so wrappers made here are reused by the
        // later prepare, click and destroy calls.
        return ((android.view.ActionMode.Callback) this.first).onCreateActionMode(getActionWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {
        // The error and the wasCanceled flag reach the dispatcher unchanged; outside kind 9 only
        // the load data is mapped.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((MediaSourceEventDispatcher) second).loadError(loadInfo, loadData, error, wasCanceled);
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((MediaSourceEventDispatcher) second).loadError(loadInfo, maybeUpdateMediaLoadData(loadData), error, wasCanceled);
                break;
            }
        }
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        ((android.view.ActionMode.Callback) this.first).onDestroyActionMode(getActionWrapper(mode));
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId) {
        // Routed like the other DRM events, calling drmKeysRemoved.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((DrmEventDispatcher) third).drmKeysRemoved();
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((DrmEventDispatcher) this.third).drmKeysRemoved();
                break;
            }
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        // Same routing as onLoadStarted, calling loadCompleted.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((MediaSourceEventDispatcher) second).loadCompleted(loadInfo, loadData);
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((MediaSourceEventDispatcher) second).loadCompleted(loadInfo, maybeUpdateMediaLoadData(loadData));
                break;
            }
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId) {
        // Same routing as the other DRM events, calling drmSessionReleased.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((DrmEventDispatcher) third).drmSessionReleased();
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((DrmEventDispatcher) this.third).drmSessionReleased();
                break;
            }
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        // Same routing as onLoadStarted, calling loadCanceled.
        switch (kind) {
            case 9: {
                if (maybeUpdateChildEventDispatchers(windowIndex, periodId)) {
                    ((MediaSourceEventDispatcher) second).loadCanceled(loadInfo, loadData);
                }
                break;
            }
            default: {
                maybeUpdateEventDispatchers(windowIndex, periodId);
                ((MediaSourceEventDispatcher) second).loadCanceled(loadInfo, maybeUpdateMediaLoadData(loadData));
                break;
            }
        }
    }

    /**
     * Brings the cached dispatchers in line with the given window and period before an event is
     * forwarded. A null periodId gives a null period, which means the event is window-wide.
     */
    public final void maybeUpdateEventDispatchers(int windowIndex, MediaPeriodId periodId) {
        MediaPeriodId mappedPeriodId;
        if (periodId != null) {
            MaskingMediaSource host = (MaskingMediaSource) this.fourth;
            // getClass() has no effect here beyond throwing NullPointerException when fourth is
            // null.
            host.getClass();
            Object replacedUid = host.timeline.replacedInternalPeriodUid;
            Object uid = periodId.periodUid;
            // A period whose uid equals the timeline's replacedInternalPeriodUid is reported under
            // MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID instead of its own uid.
            mappedPeriodId = periodId.copyWithPeriodUid(replacedUid != null && replacedUid.equals(uid) ? MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID : uid);
        } else {
            mappedPeriodId = null;
        }
        ((MaskingMediaSource) this.fourth).getClass();

        MediaSourceEventDispatcher dispatcher = (MediaSourceEventDispatcher) second;
        // A dispatcher is rebuilt only when the window or the mapped period differs, so a run of
        // events for one period reuses it; Util.areEqual treats two nulls as equal.
        if (dispatcher.windowIndex != windowIndex || !Util.areEqual(dispatcher.periodId, mappedPeriodId)) {
            MediaSourceEventDispatcher source = ((MaskingMediaSource) this.fourth).eventDispatcher;
            second = new MediaSourceEventDispatcher(source.listeners, windowIndex, mappedPeriodId);
        }

        DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) third;
        // The DRM dispatcher is checked on its own, so after one call both dispatchers point at
        // the same window and period.
        if (drmDispatcher.windowIndex != windowIndex || !Util.areEqual(drmDispatcher.periodId, mappedPeriodId)) {
            DrmEventDispatcher source = ((MaskingMediaSource) this.fourth).drmEventDispatcher;
            third = new DrmEventDispatcher(source.listeners, windowIndex, mappedPeriodId);
        }
    }

    /**
     * Depth-first topological sort over the dependency lists in second. Each node is
     * appended after all its dependencies. For example, if a depends on b, sorted ends as [b, a].
     */
    public final void visitNode(Object node, ArrayList sorted, HashSet visiting) {
        // A node already placed returns at once, so a shared dependency, such as d in a diamond
        // a→b→d, a→c→d, is added once.
        if (sorted.contains(node)) {
            return;
        }
        // visiting holds only the nodes on the current path. Meeting one of them again means a
        // cycle.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        // The node joins visiting before its dependencies are visited, so a path that leads back
        // to it is caught as a cycle.
        visiting.add(node);
        // A node with no entry in the map is a leaf and goes straight into sorted.
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.second).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visitNode(dependencies.get(i), sorted, visiting);
            }
        }
        // Removing the node before adding it to sorted means a later visit by another path returns
        // through the sorted check and is not taken for a cycle.
        visiting.remove(node);
        sorted.add(node);
    }

    public final ActionModeAdapter getActionWrapper(ActionMode mode) {
        ActionModeAdapter wrapper;
        // A linear scan matching by identity on the wrapped mode; null entries are skipped, and a
        // miss creates an adapter and appends it to the cache.
        int size = ((ArrayList) this.third).size();
        for (int i = 0; i < size; i++) {
            wrapper = (ActionModeAdapter) ((ArrayList) third).get(i);
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        wrapper = new ActionModeAdapter((Context) second, mode);
        ((ArrayList) third).add(wrapper);
        return wrapper;
    }

    public final Menu getMenuWrapper(Menu menu) {
        // Keyed by the menu in a SimpleArrayMap; a miss wraps the menu, which must be a
        // SupportMenu, and stores the wrapper for later calls.
        Menu wrapper = (Menu) ((SimpleArrayMap) this.fourth).getOrDefault(menu, null);
        if (wrapper == null) {
            wrapper = new MenuWrapperICS((Context) second, (SupportMenu) menu);
            ((SimpleArrayMap) this.fourth).put(menu, wrapper);
        }
        return wrapper;
    }

    public final TemplateStore createChild() {
        // The child's parent is this scope, and it shares this scope's evaluator in second.
        return new TemplateStore(this, (Z1_2) this.second);
    }

    public static synchronized TemplateStore getInstance(Context context, TaskExecutor helper) {
        // The method is synchronized, so concurrent first calls build one instance; later calls
        // return it and ignore their arguments.
        if (sharedInstance == null) {
            sharedInstance = new TemplateStore(context, helper);
        }
        return sharedInstance;
    }

    public final void saveProgress(WorkProgress progress) {
        ((DaoDatabase) first).checkThread();
        ((DaoDatabase) first).beginTransaction();
        try {
            ((EntityWriter) second).insert(progress);
            ((DaoDatabase) first).markSuccessful();
        } finally {
            ((DaoDatabase) first).endTransaction();
        }
    }

    public final void saveTemplate(TemplateDatabaseModel template) {
        ((DaoDatabase) first).beginTransaction();
        try {
            ((EntityWriter) second).insert(template);
            ((DaoDatabase) first).markSuccessful();
        } finally {
            ((DaoDatabase) first).endTransaction();
        }
    }

    /**
     * Maps an event from a child source into this list's window space. Returns false when the
     * event's period sequence number is not among the holder's activeMediaPeriodIds; callers then
     * drop the event. When it matches, the period uid is wrapped as a pair of the holder uid and the child
     * uid, so periods stay distinct across children.
     */
    public final boolean maybeUpdateChildEventDispatchers(int childWindowIndex, MediaPeriodId periodId) {
        MediaPeriodId mappedPeriodId = null;
        if (periodId != null) {
            MediaSourceHolder holder = (MediaSourceHolder) first;
            int i = 0;
            while (true) {
                // Active period ids are scanned in order, and the first one whose
                // windowSequenceNumber matches is used.
                if (i >= holder.activeMediaPeriodIds.size()) {
                    break;
                }
                if (((MediaPeriodId) holder.activeMediaPeriodIds.get(i)).windowSequenceNumber == periodId.windowSequenceNumber) {
                    // For example, holder uid U and child period uid P become the period uid
                    // Pair(U, P).
                    mappedPeriodId = periodId.copyWithPeriodUid(Pair.create(holder.uid, periodId.periodUid));
                    break;
                }
                i++;
            }
            // Null here means no active period matched; with a null periodId the loop is skipped,
            // the mapped period stays null and the event passes as window-wide.
            if (mappedPeriodId == null) {
                return false;
            }
        }
        // The child window index is shifted by the holder's offset. For example, child index 2
        // with firstWindowIndexInChild 5 reports window 7.
        int windowIndex = childWindowIndex + ((MediaSourceHolder) first).firstWindowIndexInChild;

        MediaSourceEventDispatcher dispatcher = (MediaSourceEventDispatcher) second;
        // As in maybeUpdateEventDispatchers, replacements are built from the list's listeners only
        // when the window or the mapped period changes.
        if (dispatcher.windowIndex != windowIndex || !Util.areEqual(dispatcher.periodId, mappedPeriodId)) {
            MediaSourceEventDispatcher source = ((MediaSourceList) this.fourth).eventDispatcher;
            second = new MediaSourceEventDispatcher(source.listeners, windowIndex, mappedPeriodId);
        }

        DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) third;
        if (drmDispatcher.windowIndex != windowIndex || !Util.areEqual(drmDispatcher.periodId, mappedPeriodId)) {
            DrmEventDispatcher source = ((MediaSourceList) this.fourth).drmEventDispatcher;
            third = new DrmEventDispatcher(source.listeners, windowIndex, mappedPeriodId);
        }

        return true;
    }

    /**
     * Returns the given load data when its start and end times match, and a new one with the same
     * fields otherwise.
     */
    public final MediaLoadData maybeUpdateMediaLoadData(MediaLoadData loadData) {
        MaskingMediaSource host = (MaskingMediaSource) this.fourth;
        // The returned object is either loadData itself or a new MediaLoadData holding the same
        // type, track and selection fields plus these start and end times.
        long mediaStartTimeMs = loadData.mediaStartTimeMs;

        host.getClass();
        ((MaskingMediaSource) this.fourth).getClass();
        long loadStartTimeMs = loadData.mediaStartTimeMs;
        long mediaEndTimeMs = loadData.mediaEndTimeMs;
        return mediaStartTimeMs == loadStartTimeMs && mediaEndTimeMs == loadData.mediaEndTimeMs ?
                loadData
                : new MediaLoadData(loadData.dataType, loadData.trackType, loadData.trackFormat, loadData.trackSelectionReason,
                loadData.trackSelectionData, mediaStartTimeMs, mediaEndTimeMs);
    }

    /**
     * The close runs while holding first's monitor, so it does not overlap other code
     * synchronized on that object.
     */
    public final void closeQuietly() {
        synchronized (first) {
            StringHelpers.checkNotNull(third);
        }
    }

    /**
     * Persists the bundle to preferences under the key held in first and caches it. A null bundle
     * is treated as empty.
     */
    public final void saveBundle(Bundle bundle) {
        // A null bundle becomes an empty one, which below removes the stored key.
        if (bundle == null) {
            bundle = new Bundle();
        } else if (((AnalyticsService) fourth).getConfig().isEnabled(null, ConfigFlags.COPY_BUNDLES)) {
            bundle = new Bundle(bundle);
        }
        SharedPreferences.Editor edit = ((AnalyticsService) fourth)
                .getPreferences().edit();
        // An empty bundle removes the preference instead of storing an empty array.
        if (bundle.size() == 0) {
            edit.remove((String) first);
        } else {
            JSONArray entries = new JSONArray();
            // Each entry is stored as {"n": name, "v": value text, "t": type tag}; for example a
            // Long 5 under "count" becomes {"n":"count","v":"5","t":"l"}.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Keys mapped to null are left out of the stored array.
                if (value != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", key);
                        FeatureFlag.isEnabled();
                        // With ARRAY_VALUES, int[] and long[] are accepted too and stored as
                        // Arrays.toString text, such as "[1, 2]", which accessBundle parses back
                        // as a JSON array.
                        if (((AnalyticsService) fourth)
                                .getConfig().isEnabled(null, ConfigFlags.ARRAY_VALUES)) {
                            if (value instanceof String) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "s");
                            } else if (value instanceof Long) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "l");
                            } else if (value instanceof int[]) {
                                entry.put("v", Arrays.toString((int[]) value));
                                entry.put("t", "ia");
                            } else if (value instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) value));
                                entry.put("t", "la");
                            } else if (value instanceof Double) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "d");
                            } else {
                                ((AnalyticsService) fourth)
                                        .getLogger().error.log("Cannot serialize bundle value to SharedPreferences. Type",
                                        value.getClass());
                                // An unsupported type is logged and skipped; the other entries are
                                // still saved.
                                continue;
                            }
                        } else {
                            // Without ARRAY_VALUES the value is turned into text before the type
                            // check; for an unsupported type, continue skips entries.put, so this
                            // entry object is dropped.
                            entry.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                entry.put("t", "s");
                            } else if (value instanceof Long) {
                                entry.put("t", "l");
                            } else if (value instanceof Double) {
                                entry.put("t", "d");
                            } else {
                                ((AnalyticsService) fourth)
                                        .getLogger().error.log("Cannot serialize bundle value to SharedPreferences. Type",
                                        value.getClass());
                                continue;
                            }
                        }
                        // A JSONException while building an entry is caught below, logged, and
                        // drops that entry alone.
                        entries.put(entry);
                    } catch (JSONException e) {
                        ((AnalyticsService) fourth)
                                .getLogger().error.log("Cannot serialize bundle value to SharedPreferences", e);
                    }
                }
            }
            // The whole array is stored as one string under the key held in first.
            edit.putString((String) first, entries.toString());
        }
        // apply writes to disk asynchronously, and the cache in third is updated whatever happened
        // to the individual entries.
        edit.apply();
        this.third = bundle;
    }

    /**
     * Loads the bundle lazily from preferences on first call and caches it in third. Later
     * calls skip the preferences read entirely.
     */
    public final Bundle accessBundle() {
        if (this.third == null) {
            // With no stored string, the parse is skipped and third falls back to the default
            // bundle below.
            String stored = ((AnalyticsService) this.fourth).getPreferences().getString((String) first, null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray entries = new JSONArray(stored);
                    for (int i = 0; i < entries.length(); i++) {
                        try {
                            JSONObject entry = entries.getJSONObject(i);
                            String name = entry.getString("n");
                            String type = entry.getString("t");
                            // 65535 matches no case in the switch below, so an unknown tag falls
                            // to the default branch and is logged.
                            char typeIndex = 65535;
                            // The cases are String.hashCode values, checked with equals: "d" is
                            // 100, "l" 108, "s" 115, "ia" is 105*31+97 = 3352, and "la" is
                            // 108*31+97 = 3445.
                            switch (type.hashCode()) {
                                case 100:
                                    if (type.equals("d")) {
                                        typeIndex = 1;
                                        break;
                                    }
                                    break;
                                case 108:
                                    if (type.equals("l")) {
                                        typeIndex = 2;
                                        break;
                                    }
                                    break;
                                case 115:
                                    if (type.equals("s")) {
                                        typeIndex = 0;
                                        break;
                                    }
                                    break;
                                case 3352:
                                    if (type.equals("ia")) {
                                        typeIndex = 3;
                                        break;
                                    }
                                    break;
                                case 3445:
                                    if (type.equals("la")) {
                                        typeIndex = 4;
                                        break;
                                    }
                                    break;
                            }
                            switch (typeIndex) {
                                case 0:
                                    bundle.putString(name, entry.getString("v"));
                                    break;
                                case 1:
                                    bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                                    break;
                                case 2:
                                    bundle.putLong(name, Long.parseLong(entry.getString("v")));
                                    break;
                                case 3:
                                    FeatureFlag.isEnabled();
                                    // With ARRAY_VALUES off, an "ia" entry is dropped without
                                    // logging.
                                    if (!((AnalyticsService) this.fourth).getConfig().isEnabled(null, ConfigFlags.ARRAY_VALUES)) {
                                        break;
                                    } else {
                                        String value = entry.getString("v");
                                        // The stored text, such as "[1, 2]", parses as a JSON
                                        // array; optInt gives 0 for an element that is not a
                                        // number.
                                        JSONArray intValues = new JSONArray(value);
                                        int length = intValues.length();
                                        int[] ints = new int[length];
                                        int j = 0;
                                        while (j < length) {
                                            ints[j] = intValues.optInt(j);
                                            j++;
                                        }
                                        bundle.putIntArray(name, ints);
                                        break;
                                    }
                                case 4:
                                    FeatureFlag.isEnabled();
                                    // With ARRAY_VALUES off, an "la" entry is dropped without
                                    // logging, as for "ia".
                                    if (!((AnalyticsService) this.fourth).getConfig().isEnabled(null, ConfigFlags.ARRAY_VALUES)) {
                                        break;
                                    } else {
                                        String value = entry.getString("v");
                                        JSONArray longValues = new JSONArray(value);
                                        int length = longValues.length();
                                        long[] longs = new long[length];
                                        int j = 0;
                                        while (j < length) {
                                            // optLong gives 0 for an element that is not a number.
                                            longs[j] = longValues.optLong(j);
                                            j++;
                                        }
                                        bundle.putLongArray(name, longs);
                                        break;
                                    }
                                default:
                                    ((AnalyticsService) this.fourth)
                                            .getLogger().error.log("Unrecognized persisted bundle type. Type",
                                            type);
                                    break;
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ((AnalyticsService) this.fourth)
                                    .getLogger().error.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // The cache is set only when the outer array parsed. If the stored stored is
                    // not a JSON array, third stays null and the default below is used.
                    this.third = bundle;
                } catch (JSONException e) {
                    ((AnalyticsService) this.fourth)
                            .getLogger().error.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // On fallback, third and second refer to the same Bundle object until saveBundle
            // replaces third.
            if (this.third == null) {
                this.third = second;
            }
        }
        // With COPY_BUNDLES the caller gets a copy; otherwise it gets the cached object, and its
        // changes show up in later calls.
        if (((AnalyticsService) this.fourth).getConfig().isEnabled(null, ConfigFlags.COPY_BUNDLES)) {
            Bundle bundle = (Bundle) this.third;
            Preconditions.checkNotNull(bundle);
            return new Bundle(bundle);
        }
        Bundle bundle = (Bundle) this.third;
        Preconditions.checkNotNull(bundle);
        return bundle;
    }

    public final ScriptValue execute(ScriptValue node) {
        // Passes this scope and the node to B on the evaluator held in second and returns its
        // result unchanged.
        return ((Z1_2) this.second).B(this, node);
    }

    /**
     * Evaluates the block's entries in iterator order and stops at the first ScriptReturn result,
     * which is returned. An empty block yields ScriptValue.UNDEFINED.
     */
    public final ScriptValue evaluateBlock(ScriptArray block) {
        ScriptValue result = ScriptValue.UNDEFINED;
        Iterator it = block.indices();
        while (it.hasNext()) {
            // Each index from the iterator selects the entry evaluated next, with this object as
            // the scope.
            int index = (Integer) it.next();
            result = ((Z1_2) second).B(this, block.get(index));
            // The ScriptReturn itself is returned, not unwrapped.
            if (result instanceof ScriptReturn) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns the last statement's result. DeferredExpression and DeferredValue results are
     * evaluated again in the given scope before the next statement.
     */
    public final ScriptValue evaluateStatements(TemplateStore scope, ScriptStatement... statements) {
        // Reads the evaluator from first and a scope from third, which is the kind 14 layout and
        // not the kind 15 scope layout; with no statements the result is ScriptValue.UNDEFINED.
        ScriptValue lastResult = ScriptValue.UNDEFINED;
        for (ScriptStatement statement : statements) {
            lastResult = ScriptStatements.toValue(statement);
            ScriptStatements.afterStatement((TemplateStore) third);
            if (lastResult instanceof DeferredExpression || lastResult instanceof DeferredValue) {
                lastResult = ((Z1_2) first).B(scope, lastResult);
            }
        }
        return lastResult;
    }

    public final boolean hasVariable(String name) {
        // Walks from this scope to the root through first; for example, a name defined only in the
        // root is found from a grandchild after two steps.
        TemplateStore currentScope = this;
        while (!((Map) currentScope.third).containsKey(name)) {
            TemplateStore nextScope = (TemplateStore) currentScope.first;
            if (nextScope == null) {
                return false;
            }
            currentScope = nextScope;
        }
        return true;
    }

    public final void assignVariable(String name, ScriptValue variable) {
        TemplateStore currentScope = this;
        // Climbs to the nearest scope that already holds the name; if no scope holds it, the value
        // is written in this scope. For example, root has x and a child assigns x, so the root's x
        // changes, while a new name y stays in the child.
        while (true) {
            if (((Map) currentScope.third).containsKey(name)) {
                break;
            }
            TemplateStore previousScope = (TemplateStore) currentScope.first;
            if (previousScope == null || !previousScope.hasVariable(name)) {
                break;
            }
            currentScope = (TemplateStore) currentScope.first;
        }
        // Names listed in the scope's fourth map are left unchanged. A null value removes
        // the name instead of storing null.
        if (!((Map) currentScope.fourth).containsKey(name)) {
            if (variable == null) {
                ((Map) currentScope.third).remove(name);
            } else {
                ((Map) currentScope.third).put(name, variable);
            }
        }
    }

    public final void defineVariable(String name, ScriptValue variable) {
        // Writes into this scope even when a parent holds the name, so the parent's value is
        // shadowed for this scope and its children; fourth and null are handled as in
        // assignVariable.
        if (!((Map) fourth).containsKey(name)) {
            if (variable == null) {
                ((Map) third).remove(name);
            } else {
                ((Map) third).put(name, variable);
            }
        }
    }

    public final ScriptValue resolveValue(String name) {
        TemplateStore currentScope = this;
        // The nearest scope holding the name wins, so a child's definition hides the root's.
        while (!((Map) currentScope.third).containsKey(name)) {
            currentScope = (TemplateStore) currentScope.first;
            if (currentScope == null) {
                // Reaching past the root throws IllegalArgumentException whose message joins the
                // name with " is not defined".
                throw new IllegalArgumentException(StringHelpers.concat(name, " is not defined"));
            }
        }
        return (ScriptValue) ((Map) currentScope.third).get(name);
    }

    public final void deleteById(String id) {
        ((DaoDatabase) first).checkThread();
        // The statement comes from the shared statement in third and goes back to it in the
        // finally block, after the transaction ends.
        StatementWrapper statement = ((SharedStatement) third).acquire();
        // Parameter 1 is bound to SQL NULL when id is null, and to the string otherwise.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        ((DaoDatabase) first).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((DaoDatabase) first).markSuccessful();
        } finally {
            ((DaoDatabase) first).endTransaction();
            ((SharedStatement) third).release(statement);
        }
    }

    public final void deleteAll() {
        ((DaoDatabase) first).checkThread();
        // Uses the shared statement in fourth, which takes no arguments, with the same acquire,
        // transaction and release order as deleteById.
        StatementWrapper statement = ((SharedStatement) fourth).acquire();
        ((DaoDatabase) first).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((DaoDatabase) first).markSuccessful();
        } finally {
            ((DaoDatabase) first).endTransaction();
            ((SharedStatement) fourth).release(statement);
        }
    }

    public final void updateTemplate(TemplateDatabaseModel template) {
        ((DaoDatabase) first).beginTransaction();
        try {
            // fourth must hold an EntityWriter here; the statement is released on success and on
            // failure, and the caught throwable is rethrown after release.
            EntityWriter writer = (EntityWriter) fourth;
            StatementWrapper statement = writer.acquire();
            try {
                writer.bind(statement, template);
                statement.statement.executeUpdateDelete();
                // Release comes before markSuccessful, and endTransaction runs in the outer
                // finally in both paths.
                writer.release(statement);
                ((DaoDatabase) first).markSuccessful();
            } catch (Throwable th) {
                writer.release(statement);
                throw th;
            }
        } finally {
            ((DaoDatabase) first).endTransaction();
        }
    }

    // Returns the segment after the one playing at the given elapsed time, wrapping to the first.
    public final MovieSegment getSegmentAt(int elapsedTime) {
        int duration = ((SlideshowMovie) fourth).duration;
        int size = ((List) this.third).size();
        // An elapsed time at or past the movie duration returns the first segment without
        // scanning.
        if (elapsedTime >= duration) {
            return (MovieSegment) ((List) this.third).get(0);
        }
        int segmentStart = 0;
        // With durations 1000, 2000 and 1500, elapsed 2500 falls in 1000 to 3000 at index 1 and
        // returns index 2; elapsed 4000 falls in the last segment and wraps to index 0.
        for (int index = 0; index < size; index++) {
            int segmentDuration = ((MovieSegment) ((List) this.third).get(index)).getDuration();
            if (elapsedTime >= segmentStart && elapsedTime < segmentStart + segmentDuration) {
                if (index < size - 1) {
                    return (MovieSegment) ((List) this.third).get(index + 1);
                }
                return (MovieSegment) ((List) this.third).get(0);
            }
            segmentStart += segmentDuration;
        }
        // Reached when no segment covers the time, such as a negative elapsed time or one past the
        // sum of segment durations; it logs an error and returns the first segment.
        Log.e("PhotoMovie", "getNextSegment 出错,elapsedTime:" + elapsedTime + " 返回第一个片段");
        return (MovieSegment) ((List) this.third).get(0);
    }

    public final MovieSegment getPreviousSegment(MovieSegment segment) {
        MovieSegment previous = null;
        // indexOf compares with equals; a segment not in the list gives -1 and the method returns
        // null.
        int index = ((List) this.third).indexOf(segment);
        if (index > 0) {
            previous = (MovieSegment) ((List) this.third).get(index - 1);
        } else if (index == 0) {
            // Index 0 wraps to the last segment.
            previous = (MovieSegment) ((List) this.third).get(
                    ((List) this.third).size() - 1);
        }
        // In a one-segment list the wrap lands on the segment itself, so null is returned rather
        // than the same segment.
        if (previous == segment) {
            return null;
        }
        return previous;
    }

    public final TemplateDatabaseModel getTemplateById(int id) {
        // The query has one argument slot, and the id is bound to position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TemplateDatabase WHERE id= ?", 1);
        query.bindLong(1, id);
        Cursor cursor = ((DaoDatabase) this.first).query(query);
        try {
            // Only the first row is read; an empty result returns null.
            if (cursor.moveToFirst()) {
                return readTemplate(cursor);
            }
            return null;
        } finally {
            // The cursor is closed and the query released in finally, so both happen on the return
            // paths too.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads the cursor's current row; getColumnIndex returns -1 for a missing column, and then
     * that field keeps the model's default.
     */
    public static TemplateDatabaseModel readTemplate(Cursor cursor) {
        TemplateDatabaseModel template = new TemplateDatabaseModel();
        int idIndex = cursor.getColumnIndex("id");
        int catIdIndex = cursor.getColumnIndex("cat_id");
        int titleIndex = cursor.getColumnIndex("title");
        int previewIndex = cursor.getColumnIndex("downloadPreview");
        int resourceIndex = cursor.getColumnIndex("downloadRes");
        if (idIndex != -1) {
            template.setId(cursor.getInt(idIndex));
        }
        if (catIdIndex != -1) {
            template.setCatId(cursor.getInt(catIdIndex));
        }
        if (titleIndex != -1) {
            template.setTitle(cursor.getString(titleIndex));
        }
        if (previewIndex != -1) {
            // Flags are stored as integers, and any value other than 0 reads as true.
            template.setDownloadPreview(cursor.getInt(previewIndex) != 0);
        }
        if (resourceIndex != -1) {
            template.setDownloadResource(cursor.getInt(resourceIndex) != 0);
        }
        return template;
    }

}
