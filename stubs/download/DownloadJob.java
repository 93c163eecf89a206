// Stand-in for PRDownloader's DownloadRequest (not served): one queued HTTP download, run by registry.DownloadTask.
package download;

import java.util.List;
import java.util.Map;

import priority.DownloadPriority;

public final class DownloadJob {
    /** Connect timeout used when none is configured, as PRDownloader's default (20 s). */
    public static final int DEFAULT_CONNECT_TIMEOUT = 20000;

    public String url;
    public String dirPath;
    public String fileName;
    public Map<String, List<String>> headers;
    public DownloadPriority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public OnProgressListener progressListener;
    public OnDownloadListener downloadListener;
    public int downloadId;
    /** 1 queued, 2 running, 3 completed, 4 failed. */
    public int status;
    public int sequenceNumber;

    public static int defaultConnectTimeout() {
        return DEFAULT_CONNECT_TIMEOUT;
    }
}
