// Stand-in for ExoPlayer's MetadataDecoderFactory as the copied DEFAULT factory (MediaPipeline) names it, over its Format stand-in.
package metadata;

import com.google.android.exoplayer2.metadata.MetadataDecoder;

import format.TrackFormat;

public interface MetadataDecoderFactory {

    boolean supportsFormat(TrackFormat format);

    MetadataDecoder createDecoder(TrackFormat format);
}
