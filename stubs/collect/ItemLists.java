// Stand-in for Guava's ImmutableList.copyOf as the dead copy in app.tasks.TaskRunnable kind 1 uses it.
package collect;

public final class ItemLists {
    private ItemLists() {
    }

    public static ItemList copyOf(ItemList list) {
        return new ItemList(list.items);
    }
}
