// Stand-in for ExoPlayer's AnalyticsCollector.MediaPeriodQueueTracker (dead copy in app.tasks.TaskRunnable kind 1):
// the queued media periods and which one plays, is read and is current.
package analytics;

import collect.ItemList;
import playback.PlayerApi;
import source.MediaPeriodKey;

public final class PeriodQueueTracker {
    public ItemList queue = new ItemList();
    public MediaPeriodKey playing;
    public MediaPeriodKey reading;
    public MediaPeriodKey current;
    public Object period;
    public Object timeline;

    /** The period the player is in: here the playing one, the head of the queue. */
    public static MediaPeriodKey resolveCurrent(PlayerApi player, ItemList queue, MediaPeriodKey playing, Object period) {
        return playing;
    }

    /**
     * Only stores the timeline. ExoPlayer's tracker also rebuilds its period map from it.
     */
    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
