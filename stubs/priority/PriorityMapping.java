// Stand-in for datatransport's PriorityMapping (not served): the stored priority number is kept as it is.
package priority;

public final class PriorityMapping {

    private PriorityMapping() {
    }

    public static Object valueOf(int value) {
        // Boxed int, where datatransport returns a Priority or throws.
        return value;
    }
}
