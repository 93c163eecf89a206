// Stand-in for ExoPlayer 2.18.1's text.CueGroup (not in the served ExoPlayer 2.14.2):
// an argument type of the renamed listener callbacks, which the served player never calls.
package q2;

public final class CueGroup {
    private CueGroup() {
    }
}
