// Stand-in for ffmpeg-kit's StatisticsCallback (not served): the replacement reports no statistics.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
}
