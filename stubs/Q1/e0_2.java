// Stand-in for ExoPlayer 2.18.1's MediaItem under its R8 name (not in the served ExoPlayer 2.14.2):
// an argument type of the renamed listener callbacks, which the served player never calls.
package Q1;

public final class e0_2 {
    private e0_2() {
    }
}
