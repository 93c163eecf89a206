// Stand-in for ffmpeg-kit's FFmpegKit (not served): a small working replacement that runs the
// system's ffmpeg program with the same arguments, reports each line of its log to the log
// callback and, when it exits, hands the session with its return code to the complete callback.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Runs ffmpeg on a background thread; the callbacks are called on that thread. */
    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
            LogCallback logCallback, StatisticsCallback statisticsCallback) {
        // The statistics callback is dropped here, while ffmpeg-kit reports each run's statistics
        // through it.
        FFmpegSession session = new FFmpegSession(arguments, completeCallback, logCallback);
        Thread thread = new Thread(session::run, "ffmpeg-kit");
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    /** Runs ffmpeg and waits for it to exit. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null, null);
        session.run();
        return session;
    }
}
