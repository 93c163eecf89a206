// Stand-in for Guava's RegularImmutableList (package-private) as the copied MediaPipeline parts name it.
package collections;

public class ArrayFixedList extends FixedList {

    public static final ArrayFixedList EMPTY = new ArrayFixedList(new Object[0]);

    public ArrayFixedList(Object[] items) {
        super(items);
    }
}
