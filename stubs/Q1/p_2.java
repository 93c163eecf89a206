// Stand-in for a callback argument type of ExoPlayer 2.18.1's Player.Listener under its R8 name (not in the served ExoPlayer 2.14.2):
// an argument type of the renamed listener callbacks, which the served player never calls.
package Q1;

public final class p_2 {
    private p_2() {
    }
}
