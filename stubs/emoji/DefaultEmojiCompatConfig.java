// Stand-in for emoji2's DefaultEmojiCompatConfig, as the dead copy in app.tasks.TaskRunnable kind 0
// calls it (the served create(context) returns a config whose metadata loader is not reachable from
// outside the library): create(context) finds no font provider (none is installed on the host), so
// it returns null as the library does then.
package emoji;

import android.content.Context;

public final class DefaultEmojiCompatConfig {
    private DefaultEmojiCompatConfig() {
    }

    public static FontRequestEmojiCompatConfig create(Context context) {
        return null;
    }
}
