// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (package-private), as the dead copy in
// app.tasks.TaskRunnable kind 0 uses it: the context the emoji font is looked up for.
package emoji;

import android.content.Context;

public final class BackgroundDefaultLoader {
    public final Context context;

    public BackgroundDefaultLoader(Context context) {
        this.context = context;
    }
}
