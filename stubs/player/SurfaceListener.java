// Stand-in for SimpleExoPlayer's internal video-surface listener (not public API): owner is the
// component whose output surface is cleared.
package player;

import android.view.Surface;

public final class SurfaceListener {
    /** The component that draws into the surface. */
    public interface Owner {
        void setSurface(Surface surface);
    }

    public final Owner owner;

    public SurfaceListener(Owner owner) {
        this.owner = owner;
    }
}
