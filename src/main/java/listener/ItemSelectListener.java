package listener;

/**
 * An item picked in a list, under the names the template grid (handleSelection) and the slideshow
 * (onItemSelected) handlers use.
 */
public interface ItemSelectListener extends ItemPickListener {
    /**
     * Picks go to handleSelection instead of onAudioSelected; onPicked never reaches
     * onItemSelected.
     */
    @Override
    default void onPicked(Object item) {
        handleSelection(item);
    }

    default void handleSelection(Object item) {
    }

    default void onItemSelected(Object item) {
    }
}
