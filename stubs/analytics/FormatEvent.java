// Stand-in for ExoPlayer's input-format-changed analytics event (dead copy in app.tasks.TaskRunnable).
package analytics;

import decoder.ReuseEvaluation;
import playback.TrackFormat;

public final class FormatEvent {
    public final EventTime eventTime;
    public final TrackFormat format;
    public final ReuseEvaluation evaluation;
    /** 0 audio, 1 video. */
    public final int trackType;

    public FormatEvent(EventTime eventTime, TrackFormat format, ReuseEvaluation evaluation, int trackType) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.trackType = trackType;
    }
}
