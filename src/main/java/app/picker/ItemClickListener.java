/*
 * Handles a row tap in one of two adapters, chosen by the mode given when the listener is built.
 * In mode 0 the target is a MixedTemplateAdapter and the payload a FilterItem: the item goes to
 * the adapter's listener and the highlighted row moves to this position. For any other mode the
 * target is a SlideshowPanelAdapter: the song at this position opens in a playback dialog, and
 * then that row becomes the selected one.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterItem;
import androidx.fragment.app.FragmentActivity;
import fragments.TransactionRecord;
import playback.VideoMusicPlaybackDialog;
import recycler.AdapterObservable;
import androidx.recyclerview.widget.RecyclerView;
import ui.SlideshowPanelAdapter;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener{
    /**
     * Zero picks the filter branch; every other value picks the song branch.
     */
    public final int mode;
    public final RecyclerView.Adapter target;
    public final int position;
    public final Object payload;

    public ItemClickListener(RecyclerView.Adapter target, int position, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MixedTemplateAdapter filterHost = (MixedTemplateAdapter) this.target;
                FilterItem item = (FilterItem)this.payload;
                ((listener.ItemSelectListener)filterHost.adCache).onItemSelected(item);
                // The old index is read before adInterval is overwritten, so both the old and the
                // new row get notified and redraw; moving from row 2 to row 5 notifies 2, then 5.
                int previous = filterHost.adInterval;
                AdapterObservable observable = filterHost.observable;
                observable.notifyItemChanged(previous);
                filterHost.adInterval = this.position;
                observable.notifyItemChanged(position);
                break;
            }
            default: {
                SlideshowPanelAdapter audioPanelHolder = (SlideshowPanelAdapter) this.target;
                Song item = (Song)this.payload;
                try {
                    // The dialog gets the song read from the adapter's list at this position,
                    // while the payload goes on to the listener that the dialog calls.
                    Song audioModel = (Song)  ((ArrayList) audioPanelHolder.items) .get(position);
                    VideoMusicPlaybackDialog fragment = new VideoMusicPlaybackDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("recording_item", audioModel);
                    fragment.setArguments(bundle);
                    fragment.clickListener = new callbacks.UseSongClickListener(audioPanelHolder, position, item, 3);
                    // The adapter's context must be a FragmentActivity, or this cast throws and
                    // the exception is logged below.
                    androidx.fragment.app.FragmentManager fragmentManager = ((FragmentActivity) ((Context) audioPanelHolder.context)).getSupportFragmentManager();
                    String tag = "dialog_playback";
                    TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);
                    // Show the dialog by adding it to a new transaction
                    fragment.dismissed = false;
                    fragment.shownByMe = true;
                    fragmentTransaction.addOperation(0, fragment, tag, 1);
                    fragment.viewDestroyed = false;
                    fragment.backStackId  = fragmentTransaction.commit(false);
                } catch (Exception exception) {
                    Log.e("LOG_TAG", "exception", exception);
                }
                // This runs outside the try, so the row is marked selected even when the dialog
                // could not be shown; notifyChanged then rebinds every row.
                audioPanelHolder.selectedPosition = position;
                audioPanelHolder.observable.notifyChanged();
                break;
            }

        }
    }

}
