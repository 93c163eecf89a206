// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (package-private), as the dead copy in
// app.tasks.TaskRunnable kind 0 uses it: the context the emoji font is looked up for.
package app.tasks;

import android.content.Context;

public final class GalleryClickListener {
    public final Context context;

    public GalleryClickListener(Context context) {
        this.context = context;
    }
}
