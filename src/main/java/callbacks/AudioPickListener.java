package callbacks;

/**
 * Told when a recorded video was saved and scanned (the slideshow recorder's mediaScanner).
 */
public interface AudioPickListener {
    void onSaved(String path);
}
