// Stand-in for Play Billing's shaded ImmutableList (not served): a read-only copy of a list.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public class ReadOnlyList extends AbstractList<Object> {
    private final Object[] items;

    public ReadOnlyList(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public ListCursor listIterator(int index) {
        return new ListCursor(super.listIterator(index));
    }
}
