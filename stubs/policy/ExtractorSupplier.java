// Stand-in for ExoPlayer 2.18.1's ProgressiveMediaExtractor.Factory lambda (merged kind 20) as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): builds the served BundledExtractorsAdapter over the given extractors factory.
package policy;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

public final class ExtractorSupplier implements ProgressiveMediaExtractor.Factory {
    public final int kind;
    public final ExtractorsFactory extractorsFactory;

    public ExtractorSupplier(int kind, ExtractorsFactory extractorsFactory) {
        this.kind = kind;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
