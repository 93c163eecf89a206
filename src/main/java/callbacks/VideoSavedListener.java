package callbacks;

/**
 * Told when a recorded video was saved and scanned (the slideshow dialog's savedListener).
 */
public interface VideoSavedListener {
    void onSaved(String path);
}
