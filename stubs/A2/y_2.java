// Stand-in for ExoPlayer 2.18.1's TrackSelectionParameters under its R8 name (not in the served ExoPlayer 2.14.2):
// an argument type of the renamed listener callbacks, which the served player never calls.
package A2;

public final class y_2 {
    private y_2() {
    }
}
