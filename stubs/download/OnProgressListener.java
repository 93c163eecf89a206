// Stand-in for PRDownloader's OnProgressListener (not served): called on the main thread while bytes arrive.
package download;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
