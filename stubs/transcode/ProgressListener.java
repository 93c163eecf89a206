// Stand-in for ffmpeg-kit's LogCallback under the scrambled name the export dialog's progress
// callback implements (not served).
package transcode;

import com.arthenica.ffmpegkit.LogCallback;

public interface ProgressListener extends LogCallback {
}
