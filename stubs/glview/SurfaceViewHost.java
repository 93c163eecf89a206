// Stand-in for SimpleExoPlayer's internal surface holder (not public API).
package glview;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceViewHost {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList videoSurfaceListeners = new CopyOnWriteArrayList();
}
