/*
 * Packs many small deferred actions into one Runnable: the constructor stores an integer type and
 * a target object, and run switches on the type, casts the target to the class that branch expects
 * and performs one step on it. The branches cover toolbar, view and activity UI updates, activity
 * recreation, process lifecycle events, listener and surface teardown, installation-entry
 * migration, download submission and starting a render thread. Each branch runs on whatever thread
 * executes the runnable, though several enqueue or start work elsewhere. Whoever posts it must
 * pair each type with a target of the matching class, or the cast throws ClassCastException.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.gms.internal.ads.TripleHolder;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.SimplePhotoData;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.ActivityResultHandler;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.CreationActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.CreationListener;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.DashboardActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.MainActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PermissionActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PickAudioActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowDispatcher;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.VideoPreviewActivity;

import analytics.EventCollector;
import analytics.EventInvocation;
import analytics.EventStamp;
import app.dialogs.SaveVideoDialog;
import app.dialogs.VideoExportDialog;
import app.picker.MultiTypeAdapter;
import appcore.AppHandle;
import playback.VideoMusicPlaybackDialog;
import permissions.PermissionRequest;
import androidx.appcompat.app.AppCompatActivity;
import core.DownloadCore;
import counting.CountdownTask;
import dispatch.DownloadProgressListener;
import download.DownloadJob;
import exportui.DownloadCallback;
import glview.SurfaceViewHost;
import installations.InstallationEntry;
import installations.RegistrationStatus;
import installs.InstallationManager;
import libinternals.ProcessLifecycleOwner;
import locking.ProcessLock;
import playbackutil.FlagSet;
import playbackutil.ListenerEntry;
import playbackutil.ListenerRegistry;
import androidx.core.content.ContextCompat;
import player.PlayerComponent;
import player.SurfaceListener;
import preload.PendingRequest;
import preload.RequestCallback;
import priority.DownloadPriority;
import queue.TaskQueue;
import recreate.ActivityRecreatorHelper;
import recreate.LifecycleCheckCallbacks;
import registry.DownloadTask;
import registry.EntryRegistry;
import registry.TimeoutConfig;
import render.LottieRenderHost;
import runners.FlaggedRunnable;
import ui.SlideshowPanelAdapter;
import ui.ControllerView;
import ui.PlaybackView;
import video.encoder.VideoExporter;
import worker.TaskOwner;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/**
 * Both fields are final, so an instance can be posted or executed more than once and each run
 * takes the same branch on the same target.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 27 have their own cases, and every other value, negative
     * ones included, lands in the default branch, which treats the target as the music playback
     * dialog.
     */
    public final int type;
    /**
     * The object each branch casts and acts on; it must be of the class the chosen type expects,
     * otherwise the cast in run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Counts one arrival on a countdown target, all under the task's own lock so concurrent runs
     * decrement one at a time; a cancelled task is left untouched. Example: with pendingCount 2,
     * the first run leaves 1 and does nothing else, the second reaches 0 and calls complete, and a
     * third would reach -1 and call fail with an IllegalStateException.
     */
    private final void decrementCounter() {
        CountdownTask task = (CountdownTask) this.target;
        Object lock = task.lock;
        synchronized (lock) {
            if (!task.cancelled) {
                long remaining = task.pendingCount -= 1L;
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        task.fail(new IllegalStateException());
                    } else {
                        task.complete();
                    }
                }
            }
        }
    }

    /**
     * Moves the stored installation entry out of its not-generated or attempt-migration state. The
     * read and the possible rewrite happen while holding both the class-wide generateLock and a
     * ProcessLock on the app context, so other users of those locks cannot interleave between
     * them. Only after both locks are gone does it refresh the manager's cached id and hand
     * follow-up work to the background executor.
     */
    private final void migrateRegistration() {
        InstallationManager manager = (InstallationManager) this.target;
        InstallationEntry entry;
        synchronized (InstallationManager.generateLock) {
            AppHandle app = manager.app;
            app.ensureActive();
            // May return null, as the finally block allows for; the read and write then run under
            // generateLock alone.
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
                entry = manager.entryRegistry.readEntry();
                RegistrationStatus notGenerated = RegistrationStatus.NOT_GENERATED;
                RegistrationStatus status = entry.registrationStatus;
                // Any other status skips the rewrite, and the entry as read still goes to
                // updateCachedId below.
                if (status == notGenerated || status == RegistrationStatus.ATTEMPT_MIGRATION) {
                    String id = manager.readOrCreateId(entry);
                    EntryRegistry entryRegistry = manager.entryRegistry;
                    // The entry is rebuilt rather than edited: a ComponentHolder seeded from the
                    // current entry takes the id in declaredDependencies and the UNREGISTERED
                    // status, and build yields the entry that is written back.
                    ComponentHolder componentHolder = new ComponentHolder(entry, 0);
                    componentHolder.declaredDependencies = id;
                    componentHolder.setRegistrationStatus(RegistrationStatus.UNREGISTERED);
                    entry = componentHolder.build();
                    entryRegistry.writeEntry(entry);
                }
            } finally {
                // Released in finally so an exception while reading or writing still frees the
                // process lock before it propagates.
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        // Runs outside both locks, with either the entry as read or the rewritten one.
        manager.updateCachedId(entry);
        // The follow-up FlaggedRunnable (type 1, flag false) is queued on the background executor
        // instead of running on this thread.
        manager.backgroundExecutor.execute(new FlaggedRunnable(1, manager, false));
    }

    @Override
    public final void run() {
        // Each case ends in return, so no branch falls through into the next.
        switch (this.type) {
            // Type 0: opens the toolbar's overflow menu.
            case 0:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 1:
                {
                    // Type 1 recreates the activity unless it is finishing. From API 28 it calls
                    // recreate directly. Below that it first tries to relaunch through the
                    // activity thread using the reflective handles in ActivityRecreatorHelper,
                    // watching the activity with lifecycle callbacks meanwhile; API 26 and 27 go
                    // through the reflective relaunch method, other versions call recreate inside
                    // that watched window.
                    Activity activity = (Activity) this.target;
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            activity.recreate();
                        } else {
                            // API 26 and 27 cannot take the reflective path without the relaunch
                            // method handle; every version below 28 also needs at least one of the
                            // two stop method handles.
                            boolean needsRelaunch = sdk == 26 || sdk == 27;
                            Method relaunchMethod = ActivityRecreatorHelper.requestRelaunchMethod;
                            // Recreate through the activity thread when the reflective hooks exist, else fall back
                            if ((!needsRelaunch || relaunchMethod != null)
                                    && (ActivityRecreatorHelper.stopMethodTwoArgs != null
                                            || ActivityRecreatorHelper.stopMethodThreeArgs != null)) {
                                try {
                                    // Reads the activity's token and main thread through
                                    // reflective fields; a null in either, or any Throwable along
                                    // the way, ends at the plain recreate below.
                                    Object token = ActivityRecreatorHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityThread = ActivityRecreatorHelper.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            // The callbacks are tied to this activity and
                                            // registered on the application before the relaunch;
                                            // their removal is posted in the finally block after
                                            // it.
                                            LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = ActivityRecreatorHelper.mainHandler;
                                            // Posted to the main handler before the relaunch, so
                                            // it runs only after this runnable returns, carrying
                                            // the callbacks and the activity token.
                                            handler.post(new BiDispatchRunnable(callbacks, token, 2));
                                            try {
                                                if (sdk != 26 && sdk != 27) {
                                                    activity.recreate();
                                                } else {
                                                    // Builds the nine reflective arguments: the token
                                                    // first, integer 0 at index 3, Boolean.FALSE at
                                                    // indexes 4, 7 and 8, and null in the other slots.
                                                    Object[] args = new Object[9];
                                                    args[0] = token;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = 0;
                                                    Boolean no = Boolean.FALSE;
                                                    args[4] = no;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = no;
                                                    args[8] = no;
                                                    relaunchMethod.invoke(activityThread, args);
                                                }
                                            } finally {
                                                // Posting the unregistration in finally means it is
                                                // queued even when the relaunch throws; that
                                                // Throwable is then swallowed by the outer catch and
                                                // the plain recreate below still runs.
                                                handler.post(new BiDispatchRunnable(application, callbacks, 3));
                                            }
                                            // A relaunch that completes returns here and skips the
                                            // fallback.
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            // Fallback for a missing handle, a null token or thread, or any
                            // failure above.
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Type 2 emits pause and stop on the process lifecycle registry when nothing
                    // is resumed or started. Example: with both counters at 0 and pauseSent false,
                    // one run sends ON_PAUSE, sets pauseSent, then sends ON_STOP and sets
                    // stopSent; with resumedCounter 1 and startedCounter 0, stop fires only if an
                    // earlier run already set pauseSent.
                    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                    // Pause and stop each fire at most once per run, pause first. The stop check
                    // reads pauseSent after the first branch may have just set it.
                    if (owner.resumedCounter == 0) {
                        owner.pauseSent = true;
                        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    if (owner.startedCounter == 0 && owner.pauseSent) {
                        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        owner.stopSent = true;
                    }
                    return;
                }
            case 3:
                {
                    // Type 3 does no work itself: it wraps the owner in a DownloadProgressListener
                    // of type 5 and puts it on the owner's queue, which must be a TaskQueue for
                    // the cast to succeed.
                    TaskOwner taskOwner = (TaskOwner) this.target;
                    DownloadProgressListener dispatcher = new DownloadProgressListener(5, taskOwner);
                    ((TaskQueue) taskOwner.queue).enqueue(dispatcher);
                    return;
                }
            case 4:
                {
                    // Type 4: refreshes the player component on the running thread.
                    PlayerComponent component = (PlayerComponent) this.target;
                    component.refresh();
                    return;
                }
            case 5:
                {
                    // Type 5 reports an event with code 1028, stamped with the collector's current
                    // event time, then releases the listener registry. Each entry is marked
                    // released; only entries with pending set get the release callback, with their
                    // built flag set.
                    EventCollector collector = (EventCollector) this.target;
                    EventStamp stamp = collector.currentEventTime();
                    collector.sendEvent(stamp, 1028, new EventInvocation(stamp, 2));
                    ListenerRegistry listenerRegistry = collector.listeners;
                    CopyOnWriteArraySet<ListenerEntry> entries = listenerRegistry.entries;
                    // CopyOnWriteArraySet iterates over a snapshot, so entries added during the
                    // loop are not visited, although the clear that follows removes them too.
                    for (ListenerEntry entry : entries) {
                        entry.released = true;
                        if (entry.pending) {
                            FlagSet flags = entry.flagsBuilder.build();
                            Object listener = entry.listener;
                            listenerRegistry.releaseCallback.invoke(listener, flags);
                        }
                    }
                    entries.clear();
                    // The registry is marked released only after every entry has been handled and
                    // cleared.
                    listenerRegistry.released = true;
                    return;
                }
            case 6:
                {
                    // Type 6 finishes a pending request at most once: the callback, if any,
                    // receives the result, the request leaves its owner's pendingRequests, and
                    // finished is set so a repeated run returns without doing anything.
                    PendingRequest request = (PendingRequest) this.target;
                    if (!request.finished) {
                        RequestCallback callback = request.callback;
                        if (callback != null) {
                            callback.onComplete(request.result);
                        }
                        request.owner.pendingRequests.remove(request);
                        request.finished = true;
                    }
                    return;
                }
            // Type 7: releases the DRM session, passing null as its single argument.
            case 7:
                ((DrmSession) this.target).release(null);
                return;
            case 8:
                decrementCounter();
                return;
            case 9:
                {
                    // Type 9: hides the controller view.
                    ControllerView view = (ControllerView) this.target;
                    view.setShown(false);
                    return;
                }
            case 10:
                {
                    // Type 10: updates the playback view.
                    PlaybackView view = (PlaybackView) this.target;
                    view.update();
                    return;
                }
            case 11:
                {
                    // Type 11 tears down the video surface. Listener owners are detached from the
                    // surface before the texture and the surface are released, so none keeps a
                    // released surface attached; with no surface the listeners are not touched,
                    // but a texture is still released.
                    SurfaceViewHost host = (SurfaceViewHost) this.target;
                    Surface surface = host.surface;
                    if (surface != null) {
                        // The copy-on-write list iterates over a snapshot, so listeners added or
                        // removed meanwhile do not disturb the loop.
                        for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) host.videoSurfaceListeners) {
                            listener.owner.setSurface(null);
                        }
                    }
                    SurfaceTexture texture = host.surfaceTexture;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Clearing both fields makes a second run find nothing to release.
                    host.surfaceTexture = null;
                    host.surface = null;
                    return;
                }
            case 12:
                migrateRegistration();
                return;
            case 13:
                {
                    // Type 13 swaps the placeholder for the content: the shimmer layout in third
                    // stops animating and is removed from layout with GONE, then the frame layout
                    // in second becomes visible.
                    TripleHolder adBinding = (TripleHolder) this.target;
                    ((ShimmerFrameLayout) adBinding.third).stopShimmer();
                    ((ShimmerFrameLayout) adBinding.third).setVisibility(View.GONE);
                    ((FrameLayout) adBinding.second).setVisibility(View.VISIBLE);
                    return;
                }
            case 14:
                SimplePhotoData.prepare((SimplePhotoData) this.target);
                return;
            case 15:
                {
                    // Type 15 clears the composition of the host's Lottie drawable and cancels its
                    // animation; a null drawable leaves nothing to stop.
                    LottieRenderHost host = (LottieRenderHost) this.target;
                    LottieDrawable drawable = host.lottieDrawable;
                    if (drawable != null) {
                        drawable.clearComposition();
                        host.lottieDrawable.cancelAnimation();
                    }
                    return;
                }
            case 16:
                {
                    CreationActivity activity = (CreationActivity) this.target;
                    // The progress bar is hidden whichever way the list turns out.
                    activity.binding.progressBar.setVisibility(View.GONE);
                    // An empty list shows the empty view and hides the grid; otherwise a new
                    // adapter is set on a three-column grid.
                    if (!activity.items.isEmpty()) {
                        ArrayList list = activity.items;
                        CreationListener listener = new CreationListener(activity);
                        // Each run builds a new adapter over the activity's items and stores it on
                        // the activity before the grid gets it.
                        activity.adapter = new MultiTypeAdapter(0, activity, list, listener);
                        activity.binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                        activity.binding.recyclerView.setAdapter(activity.adapter);
                    } else {
                        activity.binding.emptyView.setVisibility(View.VISIBLE);
                        activity.binding.recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
            case 17:
                {
                    GoProActivity activity = (GoProActivity) this.target;
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, "Purchase Successfully", 1).show();
                    return;
                }
            case 18:
                {
                    MainActivity activity = (MainActivity) this.target;
                    int permission = PackageManager.PERMISSION_GRANTED;
                    int sdk = Build.VERSION.SDK_INT;
                    // API 33 and up check READ_MEDIA_VIDEO, and 23 to 32 check
                    // WRITE_EXTERNAL_STORAGE. Below 23 permission stays granted, so the dashboard
                    // opens without a check.
                    if (sdk >= 33) {
                        permission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO");
                    } else if (sdk >= 23) {
                        permission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    // Granted leads to the dashboard, anything else to the permission screen; this
                    // activity then finishes so it leaves the back stack.
                    Class next = permission == PackageManager.PERMISSION_GRANTED ? DashboardActivity.class : PermissionActivity.class;
                    activity.startActivity(new Intent(activity, next));
                    activity.finish();
                    return;
                }
            case 19:
                {
                    // Type 19 fills the audio list: an adapter over audioList, with an
                    // ActivityResultHandler for the activity as its callback, goes on the recycler
                    // view, laid out as a vertical, non-reversed list.
                    PickAudioActivity activity = (PickAudioActivity) this.target;
                    ArrayList list = activity.audioList;
                    ActivityResultHandler handler = new ActivityResultHandler(activity);
                    SlideshowPanelAdapter holder = new SlideshowPanelAdapter(activity, list, handler);
                    activity.binding.recyclerView.setAdapter(holder);
                    activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    return;
                }
            // Type 20 fades the slideshow play icon to fully transparent over 1000 ms, starting
            // slowly and speeding up; the view stays visible with alpha 0 rather than being
            // hidden.
            case 20:
                ((SlideShowActivity) this.target).viewBinding.playIcon.animate().alpha(0.0F).setDuration(1000L)
                        .setInterpolator(new AccelerateInterpolator()).start();
                return;
            // Types 21 to 24 all run the same step, updating the player of the dispatcher's
            // activity.
            case 21:
                ((SlideShowDispatcher) this.target).activity.player.update();
                return;
            case 22:
                ((SlideShowDispatcher) this.target).activity.player.update();
                return;
            case 23:
                ((SlideShowDispatcher) this.target).activity.player.update();
                return;
            case 24:
                ((SlideShowDispatcher) this.target).activity.player.update();
                return;
            // Type 25 runs the same 1000 ms accelerating fade on the preview's play or pause icon.
            case 25:
                ((VideoPreviewActivity) this.target).binding.playPauseIcon.animate().alpha(0.0F).setDuration(1000L)
                        .setInterpolator(new AccelerateInterpolator()).start();
                return;
            case 26:
                {
                    // Type 26 downloads the template's video zip into the dialog's cache directory
                    // as the template title plus ".zip", at medium priority. It fills a
                    // DownloadJob by hand, derives its id from the url, directory and file name,
                    // registers it in the shared registry and submits it to the download pool, so
                    // the transfer itself runs off this thread.
                    VideoExportDialog dialog = (VideoExportDialog) this.target;
                    String url = dialog.template.getVideoZip();
                    String dirPath = dialog.cacheDir;
                    String fileName = dialog.template.getTitle() + ".zip";
                    DownloadPriority downloadPriority = DownloadPriority.MEDIUM;
                    DownloadJob job = new DownloadJob();
                    job.url = url;
                    job.dirPath = dirPath;
                    job.fileName = fileName;
                    job.headers = null;
                    job.priority = downloadPriority;
                    TimeoutConfig config = TimeoutConfig.INSTANCE;
                    // Lazy default for the shared read timeout: 20000 is written only while the
                    // value is still 0, checked again under the class lock so racing first callers
                    // write it once, and any nonzero value set earlier is kept.
                    if (config.timeout == 0) {
                        synchronized (TimeoutConfig.class) {
                            if (config.timeout == 0) {
                                config.timeout = 20000;
                            }
                        }
                    }
                    job.readTimeout = config.timeout;
                    job.connectTimeout = DownloadJob.defaultConnectTimeout();
                    job.userAgent = null;
                    // Progress goes to a DownloadProgressListener of type 28 on the dialog, and
                    // completion to a DownloadCallback that holds the dialog and the directory.
                    job.progressListener = new DownloadProgressListener(28, dialog);
                    DownloadCallback callback = new DownloadCallback();
                    callback.dialog = dialog;
                    callback.directory = dirPath;
                    job.downloadListener = callback;
                    StringBuilder builder = com.google.android.gms.internal.measurement.StringHelpers.newBuilder(job.url);
                    String separator = File.separator;
                    // The id key joins url, directory and file name with the platform separator:
                    // for url U, directory D and file F on Android it is U/D/F.
                    String key = builder.append(separator).append(dirPath).append(separator).append(fileName).toString();
                    byte[] digest;
                    try {
                        // The two checked exceptions are rethrown unchecked, so a failure here
                        // stops the branch before anything is registered or submitted.
                        digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException("NoSuchAlgorithmException", e);
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException("UnsupportedEncodingException", e);
                    }
                    StringBuilder hex = new StringBuilder(digest.length * 2);
                    int length = digest.length;
                    // Hex-encodes the 16-byte MD5 digest into 32 lower-case characters: each byte
                    // is masked to 0..255 and values below 16 get a leading zero, so byte 0x0a
                    // gives "0a" and byte -1 gives "ff".
                    for (int index = 0; index < length; index++) {
                        int value = digest[index] & 0xff;
                        if (value < 16) {
                            hex.append("0");
                        }
                        hex.append(Integer.toHexString(value));
                    }
                    // The id is the String hashCode of that hex text, so the same url, directory
                    // and file name always yield the same id.
                    job.downloadId = hex.toString().hashCode();
                    EntryRegistry requestRegistry = EntryRegistry.getInstance();
                    requestRegistry.requests.put(job.downloadId, job);
                    // Status and sequence number are set after the job is in the registry; the
                    // shared counter's incrementAndGet gives each later job a larger number.
                    job.status = 1;
                    job.sequenceNumber = requestRegistry.sequence.incrementAndGet();
                    DownloadCore.getInstance().executors.downloadPool.submit(new DownloadTask(job));
                    return;
                }
            case 27:
                {
                    // Type 27 starts rendering the template to an MP4: it makes sure the render
                    // folder exists in the external cache directory, builds the output file name,
                    // creates a VideoExporter for the template, animation and output path, and
                    // runs it on a new thread named "render".
                    SaveVideoDialog dialog = (SaveVideoDialog) this.target;
                    File externalCacheDir = dialog.activity.getExternalCacheDir();
                    File file = new File(externalCacheDir, "VidBeatVideoRender");
                    // The mkdirs result is only printed; export proceeds with the path even if the
                    // folder could not be made.
                    if (!file.exists()) {
                        boolean mkdirs = file.mkdirs();
                        System.out.println(mkdirs);
                    }
                    // File name is the template title, an underscore and the current time in
                    // milliseconds: title "Trip" at 123456 ms gives ".../Trip_123456.mp4", so
                    // repeated exports of one template differ unless they fall in the same
                    // millisecond.
                    String path = file.getAbsolutePath() + "/" + dialog.template.getTitle() + "_" + System.currentTimeMillis() + ".mp4";
                    TemplateModel model = dialog.template;
                    LottieDrawable drawable = dialog.animation;
                    String outputPath = dialog.outputPath;
                    PermissionRequest request = new PermissionRequest(dialog, path);
                    AppCompatActivity activity = dialog.activity;
                    VideoExporter exporter = new VideoExporter(activity, model, drawable, outputPath, request, path);
                    // The exporter is stored on the dialog and its thread on the exporter before
                    // start, so both are reachable while rendering runs.
                    dialog.exporter = exporter;
                    (exporter.thread = new Thread(exporter, "render")).start();
                    return;
                }
            default:
                {
                    // The default type refreshes the music panel from its MediaPlayer: the seek
                    // bar gets the position in milliseconds, the label shows it as mm:ss, and
                    // another update is scheduled. With no player, nothing changes and this run
                    // schedules no further update. Example: position 75500 gives 1 minute and 75 −
                    // 60 = 15 seconds, shown as "01:15".
                    VideoMusicPlaybackDialog panel = (VideoMusicPlaybackDialog) this.target;
                    MediaPlayer player = panel.mediaPlayer;
                    if (player != null) {
                        int currentPosition = player.getCurrentPosition();
                        panel.seekBar.setProgress(currentPosition);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(minutes);
                        panel.timeText.setText(String.format("%02d:%02d", minutes, seconds));
                        panel.scheduleProgressUpdate();
                    }
                    return;
                }
        }
    }
}
