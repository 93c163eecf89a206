// Stand-in for ffmpeg-kit's Log (not served): one line of ffmpeg's log.
package com.arthenica.ffmpegkit;

public final class Log {
    private final String message;

    public Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
