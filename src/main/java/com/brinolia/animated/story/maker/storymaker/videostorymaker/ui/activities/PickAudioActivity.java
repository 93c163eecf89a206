/*
 * Shows a list for picking audio. onCreate binds four required views and then gets read access in
 * the form the running API level needs before loadAudio runs LoadSongsTask on a background thread.
 * On API 33 and above, READ_MEDIA_AUDIO goes through permissionLauncher and its ResultHandler. On
 * API 23 to 32, both storage permissions are requested with code 856 and answered in
 * onRequestPermissionsResult. Below API 23 the list loads at once. The activity itself is passed
 * to the task, the result handler and the back-button listener, which can reach its public binding
 * and audioList fields.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import callbacks.ResultHandler;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import layouts.ActivityPickAudioOrExportProgressBinding;
import listeners.AssetClickListener;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import workers.LoadSongsTask;

import com.google.android.gms.internal.ads.MediaPermissions;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PickAudioActivity extends AppCompatActivity {
    /**
     * Set only when every required view is found; otherwise onCreate throws before assigning it.
     */
    public ActivityPickAudioOrExportProgressBinding binding;
    /**
     * Raw list that is never assigned in this class; it stays null unless code outside these
     * methods sets it.
     */
    public ArrayList audioList;

    /**
     * Registered during field initialisation because AndroidX requires result callbacks to be
     * registered before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultHandler(27, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root is not attached yet. It is later cast to
        // LinearLayout, and any other root type would throw ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_pick_audio, null, false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = R.id.ad_container;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adFrame != null) {
            missingId = R.id.audio_recycler_view;
            RecyclerView audioRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.audio_recycler_view);
            if (audioRecyclerView != null) {
                missingId = R.id.back_button;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
                if (backButton != null) {
                    missingId = R.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                    if (titleText != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new ActivityPickAudioOrExportProgressBinding(root, adFrame, audioRecyclerView, backButton,
                                titleText);
                        setContentView(root);
                        // Only one branch runs. If access is already granted, loadAudio runs at
                        // once; otherwise loading waits for the permission callback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (MediaPermissions.checkAudio(this) != PackageManager.PERMISSION_GRANTED) {
                                permissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO);
                            } else {
                                loadAudio();
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (MediaPermissions.checkWriteStorage(this) != PackageManager.PERMISSION_GRANTED
                                    || MediaPermissions.checkReadStorage(this) != PackageManager.PERMISSION_GRANTED) {
                                // The request code 856 must match the check in
                                // onRequestPermissionsResult, or a grant here would never start
                                // loading.
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, 856);
                            } else {
                                loadAudio();
                            }
                        } else {
                            loadAudio();
                        }
                        // Attached after the permission step whatever its outcome, so back still
                        // works while a request dialog is pending or after a denial.
                        binding.backButton.setOnClickListener(new AssetClickListener(7, this));
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, a layout without back_button reports
        // that id's full resource name in the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The answer to the storage request of API 23 to 32 (code 856): granted, the list loads. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both results must be granted, in the order requested. A denial of either, or a cancelled
        // request with an empty grantResults array, leaves the list unloaded with no retry here.
        if (requestCode == 856 && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            loadAudio();
        }
    }

    /**
     * Can run more than once, for example after a repeat grant; each call starts its own
     * independent task.
     */
    public final void loadAudio() {
        // Every call creates a new single-thread executor, shut down once its task ends; the
        // main-looper handler lets the task post its results back to the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new LoadSongsTask(this, 26, handler));
        // shutdown does not cancel the task already submitted; it only lets the thread end once
        // that task finishes.
        executor.shutdown();
    }
}
