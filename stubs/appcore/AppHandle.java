// Stand-in for FirebaseApp (not served) as Firebase installations uses it.
package appcore;

import android.content.Context;

public final class AppHandle {
    public final Context context;

    public AppHandle(Context context) {
        this.context = context;
    }

    public void ensureActive() {
    }
}
