// Stand-in for ExoPlayer 2.18.1's util.Assertions as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the served assertions.
package checks;

import com.google.android.exoplayer2.util.Assertions;

public final class Conditions {
    private Conditions() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static <T> T checkNotNull(T reference) {
        return Assertions.checkNotNull(reference);
    }
}
