// Stand-in for ExoPlayer's OggSeeker (package-private in the ogg extractor) as the copied UnseekableOggSeeker (MediaPipeline) implements it.
package ogg;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

public interface OggSeeker {

    long read(ExtractorInput input);

    SeekMap createSeekMap();

    void startSeek(long targetGranule);
}
