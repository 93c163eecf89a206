/*
 * Mutes or unmutes the editor's background MediaPlayer when a toggle changes: checked sets both
 * channels to full volume 1.0, and unchecked sets both to 0.0.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.media.MediaPlayer;
import android.widget.CompoundButton;

public final class VolumeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditStoryActivity activity;

    public VolumeToggleListener(EditStoryActivity editStoryActivity) {
        this.activity = editStoryActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditStoryActivity editStoryActivity = this.activity;
        // With no player yet, neither state changes anything here.
        if (isChecked) {
            MediaPlayer mediaPlayer = editStoryActivity.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);
                return;
            }
            return;
        }
        MediaPlayer mediaPlayer2 = editStoryActivity.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setVolume(0.0f, 0.0f);
        }
    }
}
