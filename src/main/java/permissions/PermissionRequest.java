package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class for three small roles the code gives this name:
 * <ul>
 * <li>a runtime-permission request: {@code new PermissionRequest(activity)}, the permissions, then
 * the callback, which hears whether all of them are granted (at once when they already are);</li>
 * <li>a two-view binding ({@code kind}, {@code first} view, {@code root}): the splash logo, the
 * notice dialog's text, a video row;</li>
 * <li>the video export's listener, holding the export dialog ({@code first}) and the output
 * {@code path}.</li>
 * </ul>
 */
public final class PermissionRequest {
    /**
     * A fresh key for each request, so that two pending requests do not replace each other's
     * callback in the registry.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final Activity activity;
    /**
     * Empty by default. A request with no permissions reports true at once.
     */
    public String[] requested = new String[0];

    public final int kind;
    public final Object first;
    public final View root;

    public final String path;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
        this.kind = 0;
        this.first = null;
        this.root = null;
        this.path = null;
    }

    /**
     * The two-view binding role; activity and path stay null.
     */
    public PermissionRequest(int kind, View first, View root) {
        this.activity = null;
        this.kind = kind;
        this.first = first;
        this.root = root;
        this.path = null;
    }

    /**
     * The export listener role; first must be the SaveVideoDialog.
     */
    public PermissionRequest(Object first, String path) {
        this.activity = null;
        this.kind = 0;
        this.first = first;
        this.root = null;
        this.path = path;
    }

    public View getRoot() {
        return root;
    }

    /** The permissions to ask for. */
    public PermissionRequest withPermissions(String... permissions) {
        this.requested = permissions;
        return this;
    }

    /**
     * Asks for the permissions that are not granted yet and tells {@code callback} whether all of
     * them are granted afterwards.
     */
    public void request(PermissionResultCallback callback) {
        // When all are already granted, the callback runs right away and nothing is registered.
        if (allGranted()) {
            callback.onPermissionResult(true);
            return;
        }
        // activity must be a ComponentActivity. Registering without a lifecycle owner means the
        // launcher must be unregistered by hand, which the callback does.
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        // A one-slot array, so the callback can reach the launcher that is assigned after it is
        // created.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("permission_request_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> results) -> {
                    launcher[0].unregister();
                    // The answer is checked again rather than read from results, so one denied
                    // permission gives false.
                    callback.onPermissionResult(allGranted());
                });
        // Asks for every requested permission, including those already granted.
        launcher[0].launch(requested);
    }

    private boolean allGranted() {
        for (String permission : requested) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // The video export's listener: VideoExporter reports here while it renders the story into
    // path; first holds the SaveVideoDialog. Rendering fills the first 90 percent of the dialog's
    // bar; the FFmpeg step of SaveVideoDialog.saveRendered adds the rest.

    /** Rendering progress, 0-100; called on the render thread. */
    public void onExportProgress(int percent) {
        app.dialogs.SaveVideoDialog dialog = (app.dialogs.SaveVideoDialog) first;
        // Rendering fills at most 90. 50 gives 45, and 33 gives 29 because the division truncates.
        dialog.progress = percent * 90 / 100;
        // The dialog's views are touched only on the UI thread.
        dialog.activity.runOnUiThread(new app.dialogs.ProgressUpdateRunnable(this, 0));
    }

    /**
     * The rendered video is complete at renderedPath: the dialog adds audio and watermark and
     * saves it (SaveVideoDialog.saveRendered).
     */
    public void onExportComplete(String renderedPath) {
        ((app.dialogs.SaveVideoDialog) first).saveRendered(renderedPath);
    }

    /** Rendering failed: the dialog shows its error message and closes. */
    public void onExportFailed(Exception error) {
        android.util.Log.e("VideoExporter", "Export of " + path + " failed", error);
        app.dialogs.SaveVideoDialog dialog = (app.dialogs.SaveVideoDialog) first;
        // Posted before the dismiss, so the error is shown before the dialog closes.
        dialog.activity.runOnUiThread(new app.dialogs.ProgressUpdateRunnable(this, 1));
        dialog.activity.runOnUiThread(dialog::dismiss);
    }
}
