// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (package-private), as the dead copy in
// app.tasks.TaskRunnable kind 0 uses it: no downloadable emoji font is served, so every load fails.
package app.tasks;

import java.util.concurrent.Executor;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    public void load(com.bumptech.glide.c_2 callback) {
        callback.C(new IllegalStateException("No emoji font provider"));
    }
}
