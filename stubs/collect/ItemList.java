// Stand-in for Guava's ImmutableList as the dead copy in app.tasks.TaskRunnable kind 1 uses it.
package collect;

import java.util.Collection;
import java.util.Collections;

public final class ItemList extends ItemCollection {
    public ItemList() {
        super(Collections.emptyList());
    }

    public ItemList(Collection<?> items) {
        super(items);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
