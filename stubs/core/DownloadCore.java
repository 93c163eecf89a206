// Stand-in for PRDownloader's Core (not served): the thread pool the downloads run on.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadCore {
    private static final DownloadCore INSTANCE = new DownloadCore();

    public final DownloadExecutors executors = new DownloadExecutors();

    public static DownloadCore getInstance() {
        return INSTANCE;
    }

    public static final class DownloadExecutors {
        /**
         * The pool is fixed at two daemon threads, while PRDownloader sizes its pool from the
         * processor count.
         */
        public final ExecutorService downloadPool = Executors.newFixedThreadPool(2, runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
    }
}
