// Stand-in for ContextCompat's private lock (sLock) under the scrambled name the decompiled code
// reads before ContextCompat.getDrawable.
package G;

public final class h_2 {
    public static final Object a = new Object();

    private h_2() {
    }
}
