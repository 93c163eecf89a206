package com.brinolia.animated.story.maker.storymaker.videostorymaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.time.Duration;

import contentserver.ContentServer;

/** The host's side of the tests: the stand-in server, and time passing on the main looper. */
public final class TestHost {
    private TestHost() {
    }

    /** The system's media scanner, which the host lacks: it reports each file as scanned. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Every path is reported at once, on the calling thread, with a file Uri; the mime
            // types are ignored.
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    public static void startServer() throws Exception {
        ContentServer.start();
        // Requests made while starting are dropped, so a test sees only the ones it causes.
        ContentServer.requests.clear();
    }

    /**
     * Lets the main looper run (its delayed posts included) while replies arrive from other
     * threads, until {@code activity} starts another activity, which is returned, or ~8 s pass.
     */
    public static Intent settle(Activity activity) throws InterruptedException {
        // 80 rounds of 100 ms of looper time make 8 s of looper time, with about 1.6 s of real
        // waiting.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // idleFor only moves the main looper's clock; the real sleep gives background threads
            // time to post their replies.
            Thread.sleep(20);
        }
        return null;
    }

    /** The message of the latest toast: the app's own toast shows it as its description. */
    public static String latestToastMessage() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            // The app's own toast has a custom view, and its text sits in the child with this id,
            // not in the toast's text.
            return ((TextView) toast.getView().findViewById(0x7f0a00ca)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper while other threads work, until {@code done} holds or ~8 s pass. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 20 ms is about 8 s of real time; done is checked before every round.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs whatever the last background step posted, even when done became true
        // on the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the clock on a frame at a time while other threads work, until {@code done} holds or
     * ~8 s pass (a paused Choreographer holds the main looper's posts back between frames).
     */
    public static void runFramesUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // One frame delay per round, so the paused Choreographer lets out one frame's
            // callbacks at a time.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Thread.sleep(20);
        }
    }

    /** Lets {@code millis} of frames pass, one frame at a time. */
    public static void playFrames(long millis) {
        Duration frame = ShadowChoreographer.getFrameDelay();
        // This rounds up to whole frames: with a 16 ms frame, 40 ms runs 3 frames, which is 48 ms.
        for (long t = 0; t < millis; t += frame.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(frame);
        }
    }
}
