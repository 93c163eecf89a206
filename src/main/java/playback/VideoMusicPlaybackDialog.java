package playback;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;

import app.media.AppUtils;
import app.support.DispatchRunnable;

/**
 * Preview of one song of the audio list (argument "recording_item"): its title and length, a
 * play/pause button, a seek bar with the played time (DispatchRunnable's default kind updates them
 * every second while the song plays) and a "Use" button that hands the song on through
 * clickListener and closes. The song stops when the dialog goes away.
 */
public final class VideoMusicPlaybackDialog extends DialogFragment {
    /** Called when the song is chosen ("Use"). */
    public View.OnClickListener clickListener;
    // The show bookkeeping the caller records when it adds this dialog itself instead of show().
    public boolean dismissed;
    /**
     * Set only by the caller; this class never reads shownByMe or backStackId.
     */
    public boolean shownByMe;
    public boolean viewDestroyed;
    public int backStackId = -1;

    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView timeText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posted through scheduleProgressUpdate. It is removed on every path that pauses or
     * releases the player.
     */
    private final DispatchRunnable progressUpdate = new DispatchRunnable(28, this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the dialog was created without arguments.
        Song song = requireArguments().getParcelable("recording_item");
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(requireContext());
        title.setText(song.title);
        column.addView(title);
        TextView length = new TextView(requireContext());
        length.setText(AppUtils.formatDuration(song.duration));
        column.addView(length);

        seekBar = new SeekBar(requireContext());
        // Progress uses the same unit as song.duration.
        seekBar.setMax(song.duration);
        column.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timeText = new TextView(requireContext());
        timeText.setText("00:00");
        column.addView(timeText);

        Button play = new Button(requireContext());
        play.setText("Play");
        // The label follows the result, so a failed start shows Play again.
        play.setOnClickListener(v -> play.setText(togglePlayback(song) ? "Pause" : "Play"));
        column.addView(play);

        Button use = new Button(requireContext());
        use.setText("Use");
        use.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            // The listener runs before the dismiss, so it sees the dialog still attached.
            dismiss();
        });
        column.addView(use);
        return column;
    }

    /** Starts or pauses the song; true while it plays. */
    private boolean togglePlayback(Song song) {
        try {
            // The player is created and prepared on the first press only. Later presses reuse it.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(song.location);
                mediaPlayer.prepare();
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                handler.removeCallbacks(progressUpdate);
                return false;
            }
            mediaPlayer.start();
            scheduleProgressUpdate();
            return true;
        } catch (Exception e) {
            Log.e("VideoMusicPlayback", "Cannot play " + song.location, e);
            releasePlayer();
            return false;
        }
    }

    /** Shows the played time again in a second. */
    public void scheduleProgressUpdate() {
        // Removing first keeps at most one update pending.
        handler.removeCallbacks(progressUpdate);
        handler.postDelayed(progressUpdate, 1000L);
    }

    /**
     * Repeat calls do nothing more, since the player is null after release.
     */
    private void releasePlayer() {
        handler.removeCallbacks(progressUpdate);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released before the view goes, so the song stops with it.
        releasePlayer();
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // Recorded before super.onDismiss runs.
        dismissed = true;
        super.onDismiss(dialog);
    }
}
