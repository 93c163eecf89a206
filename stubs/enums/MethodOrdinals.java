// Stand-in for the shaded protobuf-lite MethodToInvoke ordinal lookup (not served): method numbers are 1-based, ordinals 0-based.
package enums;

public final class MethodOrdinals {

    private MethodOrdinals() {
    }

    public static int ordinal(int method) {
        return method - 1;
    }
}
