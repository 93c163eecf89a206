// Stand-in for PRDownloader's DownloadRunnable (not served): fetches the job's url over HTTP into dirPath/fileName,
// reporting progress and the end on the main thread.
package registry;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import download.DownloadError;
import download.DownloadJob;
import download.Progress;

public final class DownloadTask implements Runnable {
    private static final int MAX_REDIRECTS = 10;
    /** At most one progress report per this many milliseconds, as PRDownloader throttles them. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    public final DownloadJob job;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(DownloadJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.status = 2;
        File target = new File(job.dirPath, job.fileName);
        File temp = new File(job.dirPath, job.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = open(job.url);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                fail(new DownloadError(true, false, code, "HTTP " + code));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(job.dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long written = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                // Unlike PRDownloader, this loop never checks for a pause or cancel. It also
                // always writes the temp file from its start, with no ranged resume of an earlier
                // partial download.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(written, total);
                    }
                }
            }
            reportProgress(written, total);
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("Cannot move " + temp + " to " + target);
            }
            job.status = 3;
            EntryRegistry.getInstance().requests.remove(job.downloadId);
            if (job.downloadListener != null) {
                mainHandler.post(job.downloadListener::onDownloadComplete);
            }
        } catch (IOException e) {
            temp.delete();
            fail(new DownloadError(false, true, 0, String.valueOf(e)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private HttpURLConnection open(String address) throws IOException {
        URL url = new URL(address);
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(job.connectTimeout);
            connection.setReadTimeout(job.readTimeout);
            connection.setInstanceFollowRedirects(false);
            if (job.userAgent != null) {
                connection.setRequestProperty("User-Agent", job.userAgent);
            }
            if (job.headers != null) {
                for (Map.Entry<String, List<String>> header : job.headers.entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            int code = connection.getResponseCode();
            boolean redirect = code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
            if (!redirect || redirects >= MAX_REDIRECTS) {
                return connection;
            }
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            url = new URL(url, location);
        }
    }

    private void reportProgress(long written, long total) {
        if (job.progressListener != null) {
            Progress progress = new Progress(written, total);
            mainHandler.post(() -> job.progressListener.onProgress(progress));
        }
    }

    private void fail(DownloadError error) {
        job.status = 4;
        EntryRegistry.getInstance().requests.remove(job.downloadId);
        if (job.downloadListener != null) {
            mainHandler.post(() -> job.downloadListener.onError(error));
        }
    }
}
