// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (package-private), as the dead copy in
// app.tasks.TaskRunnable kind 0 uses it: no downloadable emoji font is served, so every load fails.
package emoji;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.Executor;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    /**
     * Calls back with a failure at once on the calling thread, whereas emoji2's loader runs the
     * load on its executor.
     */
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        callback.onFailed(new IllegalStateException("No emoji font provider"));
    }
}
