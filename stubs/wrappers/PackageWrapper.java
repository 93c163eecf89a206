// Stand-in for Play services' Wrappers/PackageManagerWrapper (not served): asks the platform PackageManager.
package wrappers;

import android.content.Context;
import android.os.Build;

public final class PackageWrapper {
    private final Context context;

    private PackageWrapper(Context context) {
        this.context = context;
    }

    public static PackageWrapper of(Context context) {
        return new PackageWrapper(context);
    }

    public boolean isInstantApp() {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
