// Stand-in for ExoPlayer 2.18.1's DefaultDataSource.Factory as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a data source factory that hands out the served DefaultDataSourceFactory's sources.
package core;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class TextureHolder implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public TextureHolder(Context context) {
        factory = new DefaultDataSourceFactory(context);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
