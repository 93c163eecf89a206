package listener;

/** Closing the slideshow screen. */
public interface CloseListener {
    /**
     * The only member, so a lambda can implement it.
     */
    void closeSlideShow();
}
