// Stand-in for ExoPlayer 2.18.1's ProgressiveMediaSource as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): builds the served ProgressiveMediaSource for a media item with the given data source, extractor, DRM and error settings; until it is prepared its timeline is one dynamic window of unknown length.
package mediasource;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import policy.ExtractorSupplier;

public final class FileMediaSource extends BaseMediaSource {
    public final MediaItem mediaItem;

    public FileMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, ExtractorSupplier extractorFactory,
                           DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        super(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .setLoadErrorHandlingPolicy(loadErrorPolicy)
                        .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                        .createMediaSource(mediaItem),
                new SourceTimeline(new SinglePeriodTimeline(C.TIME_UNSET, false, true, false, null, mediaItem)));
        this.mediaItem = mediaItem;
    }
}
