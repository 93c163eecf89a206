// Stand-in for ExoPlayer 2.18.1's DefaultMediaSourceFactory as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): holds the served DefaultMediaSourceFactory for the given data source and extractors.
package mediasource;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SourceFactory {
    public final DefaultMediaSourceFactory factory;

    public SourceFactory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        factory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);
    }
}
