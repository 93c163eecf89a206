/*
 * Turns the answer to the audio permission request into loading the audio list. Only an answer of
 * TRUE calls loadAudio; false or null leaves the list unloaded.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PickAudioActivity;

/**
 * The audio picker's permission answer (kind 27): once granted, the audio list loads.
 */
public final class ResultHandler implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final PickAudioActivity activity;

    public ResultHandler(int kind, PickAudioActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals also accepts a null answer, which unboxing would throw on.
        if (Boolean.TRUE.equals(granted)) {
            activity.loadAudio();
        }
    }
}
