// Stand-in for ffmpeg-kit's FFmpegSessionCompleteCallback under the scrambled name the export
// dialog's callback implements (not served).
package transcode;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

public interface SaveListener extends FFmpegSessionCompleteCallback {
}
