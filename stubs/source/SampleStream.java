// Stand-in for ExoPlayer's SampleStream as the copied EmptySampleStream (MediaPipeline) implements it, with its FormatHolder under the merged name Z1_2.
package source;

import com.google.android.gms.internal.measurement.Z1_2;

import decoder.DecoderInputBuffer;

public interface SampleStream {

    boolean isReady();

    void maybeThrowError();

    int readData(Z1_2 formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
