// Stand-in for Guava's ImmutableCollection as the dead copy in app.tasks.TaskRunnable kind 1 uses it.
package collect;

import java.util.ArrayList;
import java.util.Collection;

public class ItemCollection {
    protected final ArrayList<Object> items;

    public ItemCollection(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public ItemList asList() {
        return new ItemList(items);
    }
}
