// Stand-in for Firebase measurement's initialization arguments (not served).
package events;

import com.google.android.gms.internal.measurement.InitializationParams;

public final class InitParams {
    public long dynamiteVersion;
    public InitializationParams initArgs;
}
