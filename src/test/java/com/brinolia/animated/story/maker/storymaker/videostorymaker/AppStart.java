package com.brinolia.animated.story.maker.storymaker.videostorymaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow.SlideshowMedia;

import contentserver.ContentServer;

/**
 * The app's start on its host: starts the stand-in content server, launches the manifest's
 * launcher activity, follows each activity the app starts as the system would, prints every screen
 * with its texts and saves a screenshot of the last one as target/start-screen.png.
 * Options (system properties): start.grant=true grants the media permissions first, as a user who
 * allowed them before; start.taps=id1,id2@3,text:Words taps those views in turn once the screen
 * settles, by id name (with @n, the n-th view with that id, 0-based, as in a list) or by the words
 * they show, on the screen on top (the shown activity and its dialogs and popups, which each printed
 * screen lists too); start.media=true puts a few photos and a
 * song in the device's media store; start.wait=s waits up to s seconds (12 by default) after the last
 * tap, for long work such as an export. A screen that finishes hands its result back to the one
 * that started it, as the system does.
 * Run: mvn test -Dtest=AppStart [-Dstart.grant=true] [-Dstart.taps=btn_templates]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestHost.MediaScanner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        // The host's media player knows no lengths of its own: ffprobe measures each file played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration(source), 0));
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, the public Movies folder lies inside the external storage (the host keeps
        // them apart), where the FileProvider's external paths point.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        // As the system does at a process start: create the manifest's content providers.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest info, so its authority answers the app's
            // resolver.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        if (Boolean.getBoolean("start.grant")) {
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        }
        if (Boolean.getBoolean("start.media")) {
            // The device's own media: a few photos in two albums and a short song.
            SlideshowMedia.install();
            int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
            for (int i = 0; i < colors.length; i++) {
                SlideshowMedia.addImage(i < 2 ? "Camera" : "Trips", "photo" + i, colors[i], 4000 - i);
            }
            SlideshowMedia.addAudio("Morning Tune", 3);
        }
        // An empty or absent start.taps means no taps.
        String[] taps = System.getProperty("start.taps", "").isEmpty() ? new String[0] : System.getProperty("start.taps").split(",");
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // The back stack: each activity the start launched, with its controller (and the Intent that started it).
        java.util.List<Activity> stack = new java.util.ArrayList<>();
        java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
        int tap = 0;
        while (true) {
            // The finished screen leaves the stack. The screen below it, if any, is shown again.
            if (next == null && shown != null && shown.isFinishing()) {
                stack.remove(shown);
                Activity back = null;
                // Keeps the last stacked activity that is not finishing, which is the top of the
                // back stack.
                for (Activity candidate : stack) {
                    back = candidate.isFinishing() ? back : candidate;
                }
                if (back != null) {
                    // As the system does when a screen finishes: its result goes back to the caller.
                    try {
                        shadowOf(back).receiveResult(controllers.get(shown).getIntent(), shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // The caller did not ask for a result.
                    }
                    // Then the finished screen is destroyed and its window goes.
                    controllers.remove(shown).pause().stop().destroy();
                    // The returning screen may start another activity at once, so it is settled
                    // again.
                    shown = back;
                    next = settle(shown);
                    print(shown);
                    continue;
                }
            }
            // The run ends once nothing is pending and every tap has been done.
            if (next == null && tap >= taps.length) {
                break;
            }
            // A null component is an implicit Intent, such as a chooser or a view action.
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                // A chooser, the store page or another app: the start only follows the app's own screens.
                System.out.println("-- leaves the app: " + next);
                next = null;
                continue;
            }
            if (next != null) {
                // The Intent is passed so getIntent works in the activity. The result hand-back
                // later reads it from the controller.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                shown = controller.get();
                stack.add(shown);
                controllers.put(shown, controller);
                next = settle(shown);
                print(shown);
                continue;
            }
            System.out.println("-- tap " + taps[tap]);
            tap(taps[tap++], shown);
            // start.wait applies only after the last tap. Earlier taps wait 12 s.
            next = settle(shown, tap == taps.length ? Integer.getInteger("start.wait", 12) : 12);
            // When a tap starts an activity, the next round prints the new screen instead.
            if (next == null) {
                print(shown);
            }
        }
        save(shown.getWindow().getDecorView(), new File("target/start-screen.png"));
    }

    /** The length in ms of the file a player plays, measured with ffprobe (0 when it cannot be). */
    private static int duration(DataSource source) {
        try {
            // The player's path sits in DataSource's private field dataSource.
            java.lang.reflect.Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", String.valueOf(field.get(source))).start();
            // ffprobe prints seconds, so "3.04" becomes 3040 ms. Any failure, including a missing
            // ffprobe, returns 0.
            return (int) (Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Runs the main looper, network replies and delays included, until the app starts the next activity or goes quiet. */
    private static Intent settle(Activity activity) throws InterruptedException {
        return settle(activity, 12);
    }

    private static Intent settle(Activity activity, int seconds) throws InterruptedException {
        // Each round advances the looper 250 ms and sleeps 50 ms, so 300 ms per round. 12 s gives
        // 40 rounds.
        int rounds = seconds * 1000 / 300;
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // The real sleep lets background threads, such as an export or a network reply, move
            // on.
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(Activity activity) throws Exception {
        StringBuilder texts = new StringBuilder();
        for (View root : windows(activity)) {
            StringBuilder window = new StringBuilder();
            collect(root, window);
            // The activity's own window is printed without a header. A later window with texts
            // gets "+ window" first.
            texts.append(root == activity.getWindow().getDecorView() || window.length() == 0 ? "" : "  + window\n").append(window);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.print(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The windows of the screen on top: the shown activity's and those opened after it (its dialogs and popups). */
    private static java.util.List<View> windows(Activity activity) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        // The list of roots is copied before taking a sub-list of it. If the decor view is not
        // found, indexOf gives -1 and every window is kept.
        java.util.List<View> roots = new java.util.ArrayList<>((java.util.List<View>) field.get(global));
        return roots.subList(Math.max(0, roots.indexOf(activity.getWindow().getDecorView())), roots.size());
    }

    /** Taps "name" or "name@n" (by id name) or "text:Words" (a view showing them; a list row is picked as a row) on the screen on top. */
    private static void tap(String target, Activity activity) throws Exception {
        java.util.List<View> views = new java.util.ArrayList<>();
        String[] parts = target.split("@");
        for (View root : windows(activity)) {
            if (target.startsWith("text:")) {
                // Text must match exactly.
                find(root, 0, target.substring(5), views);
            } else {
                find(root, activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()), null, views);
            }
        }
        // "@n" picks the n-th match. Without it, a text target takes the last match, which lies in
        // the latest window, and an id target takes the first. No match throws and ends the run.
        View view = views.get(parts.length > 1 ? Integer.parseInt(parts[1]) : target.startsWith("text:") ? views.size() - 1 : 0);
        // Like a finger: the tap lands on the innermost view that handles it (a list row or a clickable view).
        for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            // A view inside a list is clicked as its row, with that row's position and id.
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
            if (row.hasOnClickListeners()) {
                row.performClick();
                return;
            }
        }
        // No clickable view on the way up: the found view is clicked itself.
        view.performClick();
    }

    private static void find(View view, int id, String text, java.util.List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (text != null ? view instanceof TextView && text.contentEquals(((TextView) view).getText()) : view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, text, found);
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // At least 1x1, because a bitmap cannot have a zero side.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
