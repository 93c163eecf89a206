// Stand-in for ExoPlayer's ExoPlayerImpl (package-private) as BundleDispatcher's copied player event reads one constant of it.
package media;

public final class PlayerImpl {

    public static final int defaultValue = 0;

    private PlayerImpl() {
    }
}
