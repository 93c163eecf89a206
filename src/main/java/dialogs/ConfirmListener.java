package dialogs;

/** A confirmed deletion of a list item (the creations screen deletes the video). */
public interface ConfirmListener {
    /**
     * The item arrives as Object, and the implementation casts it to its own list type.
     */
    void onDelete(Object item);
}
