// Stand-in for Guava's ImmutableList as the copied MediaPipeline parts name it: an unmodifiable list over an array.
package collections;

import java.util.AbstractList;
import java.util.Collection;

public class FixedList extends AbstractList<Object> {

    public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator(new FixedList(new Object[0]));

    public final Object[] items;

    public FixedList(Object[] items) {
        this.items = items;
    }

    /**
     * Nulls accepted; Guava's copyOf throws NullPointerException.
     */
    public static FixedList copyOf(Collection<?> collection) {
        return new FixedList(collection.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
