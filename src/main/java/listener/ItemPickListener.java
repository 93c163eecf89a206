package listener;

/**
 * An item picked in a list: TypedClickListener and GalleryAdapter call onPicked. The audio list's
 * handler names it onAudioSelected.
 */
public interface ItemPickListener {
    /**
     * Forwards to onAudioSelected by default, so overriding either one is enough.
     */
    default void onPicked(Object item) {
        onAudioSelected(item);
    }

    default void onAudioSelected(Object item) {
    }
}
