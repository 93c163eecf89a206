// Stand-in for ExoPlayer 2.18.1's ExoPlayer.Builder as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the settings the player is built with.
package playback;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public FactorySupplier sourceFactorySupplier;
    /** Set once a player was built from this builder. */
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
