// Stand-in for ExoPlayer 2.18.1's video.VideoSize under its R8 name (not in the served ExoPlayer 2.14.2):
// an argument type of the renamed listener callbacks, which the served player never calls.
package E2;

public final class x_2 {
    private x_2() {
    }
}
