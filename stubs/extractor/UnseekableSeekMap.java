// Stand-in for ExoPlayer's SeekMap.Unseekable under the name the copied UnseekableOggSeeker (MediaPipeline) uses: the real class, nothing added.
package extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

public class UnseekableSeekMap extends SeekMap.Unseekable {

    public UnseekableSeekMap(long durationUs) {
        super(durationUs);
    }
}
