package listeners;

/** An item picked in a list, under the name the slideshow photo picker uses (onItemSelected). */
public interface PhotoPickListener extends listener.ItemPickListener {
    /**
     * Picks go to onItemSelected; onAudioSelected is not reached from here.
     */
    @Override
    default void onPicked(Object item) {
        onItemSelected(item);
    }

    default void onItemSelected(Object item) {
    }
}
