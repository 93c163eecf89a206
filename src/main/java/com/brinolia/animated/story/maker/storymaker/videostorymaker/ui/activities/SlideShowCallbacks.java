/*
 * One object serves as several listeners for SlideShowActivity. A saved video or a preview request
 * opens VideoPreviewActivity with the path, and exit confirmation releases the player and finishes
 * with RESULT_OK. The audio picker's result sets the slideshow's audio.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;

import listener.CloseListener;
import listener.LauncherResultListener;
import result.ResultCallback;
import app.media.AppUtils;

public final class SlideShowCallbacks implements LauncherResultListener, ResultCallback, CloseListener, callbacks.ChoiceConfirmListener, callbacks.VideoSavedListener {
    public final SlideShowActivity activity;

    public SlideShowCallbacks(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void openVideoPreview(Object result) {
        // The result must be a String path; it is passed as the _video_path extra.
        activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("_video_path", (String) result));
    }

    /** The recorder saved the video at {@code path}: it is shown in the preview. */
    @Override
    public final void onSaved(String path) {
        openVideoPreview(path);
    }

    /** The exit dialog was confirmed. */
    @Override
    public final void onConfirmed() {
        closeSlideShow();
    }

    /** The audio picker's result. */
    @Override
    public final void onActivityResult(Object result) {
        onResult(result);
    }

    @Override
    public final void closeSlideShow() {
        // The player is released before finishing, and an empty Intent still goes with RESULT_OK.
        if (activity.player != null) {
            activity.player.release();
        }
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    @Override
    public final void onResult(Object resultObj) {
        // Results other than RESULT_OK are ignored.
        ActivityResult result = (ActivityResult) resultObj;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A missing audio_model extra shows a toast and leaves the current audio unchanged.
            Song audioModel = (Song) result.getData().getSerializableExtra("audio_model");
            if (audioModel == null) {
                AppUtils.showToast(activity, activity.getString(R.string.unable_to_load_audio));
                return;
            }
            activity.audioModel = audioModel;
            // The model is stored even with zero or negative duration, but the audio URI, title,
            // panel and remove button are set only when duration is above 0.
            if (audioModel.duration > 0) {
                activity.setAudioUri(Uri.parse(audioModel.location));
                activity.audioModel = audioModel;
                activity.binding.audioTitle.setText(audioModel.title);
                activity.binding.audioTitle.setVisibility(View.VISIBLE);
                activity.binding.musicPanel.setVisibility(View.VISIBLE);
                activity.binding.removeAudioButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
