// Stand-in for the slideshow engine's record listener (part of the GL movie recorder, not served).
package recording;

public interface RecordListener {
    /** {@code done} of {@code total} ms of the movie are recorded. */
    void onRecordProgress(int done, int total);

    void onRecordFinish(boolean success);
}
