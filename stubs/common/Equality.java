// Stand-in for ExoPlayer's Util.areEqual as the copied forwarding listeners (TemplateStore kinds 9, 10) name it.
package common;

public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
