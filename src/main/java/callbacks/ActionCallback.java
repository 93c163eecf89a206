package callbacks;

import android.view.View;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;

import listener.ItemPickListener;
import ui.AudioPanelHolder;

/**
 * The "Use" button of a song's preview: hands the song to the audio list's pick handler.
 */
public final class ActionCallback implements View.OnClickListener {
    public final AudioPanelHolder holder;
    public final int position;
    public final Song song;
    public final int kind;

    /** kind is the merged callback's kind; this class does only the "use this song" job (3). */
    public ActionCallback(AudioPanelHolder holder, int position, Song song, int kind) {
        this.holder = holder;
        this.position = position;
        this.song = song;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ItemPickListener) holder.listener).onPicked(song);
    }
}
