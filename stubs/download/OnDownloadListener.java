// Stand-in for PRDownloader's OnDownloadListener (not served): called once on the main thread when a download ends.
package download;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
