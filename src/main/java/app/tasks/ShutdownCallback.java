/*
 * Wraps an EmojiCompat metadata loader callback so that, after the loaded repository or the
 * failure is passed to the wrapped callback, the given thread pool is shut down. The finally
 * blocks shut the pool down even when the wrapped callback throws.
 */
package app.tasks;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // shutdown() lets tasks already queued finish but accepts no new ones.
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.onFailed(throwable);
        } finally {
            pool.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo metadataRepo) {
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.onLoaded(metadataRepo);
        } finally {
            pool.shutdown();
        }
    }
}
