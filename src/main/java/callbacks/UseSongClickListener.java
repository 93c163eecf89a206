package callbacks;

import android.view.View;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;

import listener.ItemPickListener;
import ui.SlideshowPanelAdapter;

/**
 * The "Use" button of a song's preview: hands the song to the audio list's pick handler.
 */
public final class UseSongClickListener implements View.OnClickListener {
    public final SlideshowPanelAdapter adapter;
    public final int position;
    public final Song song;
    public final int kind;

    /** kind is the merged callback's kind; this class does only the "use this song" job (3). */
    public UseSongClickListener(SlideshowPanelAdapter adapter, int position, Song song, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.song = song;
        this.kind = kind;
    }

    /**
     * adapter.listener is cast to ItemPickListener at click time, so any other listener type
     * throws ClassCastException here. The song captured at construction is what is handed on.
     */
    @Override
    public void onClick(View view) {
        ((ItemPickListener) adapter.listener).onPicked(song);
    }
}
