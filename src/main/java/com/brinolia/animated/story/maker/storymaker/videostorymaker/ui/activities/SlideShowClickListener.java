/*
 * Routes clicks on SlideShowActivity's controls by the action code given at construction. 0 opens
 * the save dialog, 2 toggles playback, 3 opens the audio picker, 4 clears audio, 5 acts as back,
 * and 6 to 8 select tabs 1 to 3. 1, 9 and any other code hide the music, transition and filter
 * panels.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialogs.SlideshowDialog;
import slideshow.SlideShowController;

public final class SlideShowClickListener implements View.OnClickListener {
    public final int action;
    public final SlideShowActivity activity;

    public SlideShowClickListener(SlideShowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Playback is paused before the dialog opens. The dialog gets the current movie
                // config, transition type, renderer and, when audio is set, its location as title;
                // it reports the saved file to SlideShowCallbacks, which opens the preview.
                activity.player.pause();
                SlideshowDialog slideshowDialog = new SlideshowDialog(activity);
                slideshowDialog.mediaConfig = activity.mediaConfig;
                slideshowDialog.transitionType = activity.transferType;
                slideshowDialog.renderer = activity.renderer;
                if (activity.audioModel != null) {
                    slideshowDialog.title = activity.audioModel.location;
                }
                slideshowDialog.savedListener = new SlideShowCallbacks(activity);
                slideshowDialog.show();
                return;
            case 1:
                activity.binding.musicPanel.setVisibility(View.GONE);
                return;
            case 2:
                // toggle playback
                if (activity.player.playState == SlideShowController.STATE_PLAYING) {
                    activity.player.pause();
                } else {
                    activity.player.play();
                }
                return;
            case 3:
                // Paused before the picker opens; the picked result comes back through
                // pickerLauncher.
                activity.player.pause();
                Intent intent = new Intent(activity, PickAudioActivity.class);
                activity.pickerLauncher.launch(intent);
                return;
            case 4:
                // The audio URI is replaced by one parsed from an empty string, the music panel
                // stays visible, and the title and remove button are hidden; audioModel is cleared
                // last.
                activity.setAudioUri(Uri.parse(""));
                activity.binding.musicPanel.setVisibility(View.VISIBLE);
                activity.binding.removeAudioButton.setVisibility(View.GONE);
                activity.binding.audioTitle.setVisibility(View.GONE);
                activity.audioModel = null;
                return;
            case 5:
                activity.onBackPressed();
                return;
            case 6:
                activity.updateTabHighlight(1);
                return;
            case 7:
                activity.updateTabHighlight(2);
                return;
            case 8:
                activity.updateTabHighlight(3);
                return;
            case 9:
                activity.binding.transitionPanel.setVisibility(View.GONE);
                return;
            default:
                activity.binding.filterPanel.setVisibility(View.GONE);
        }
    }
}
