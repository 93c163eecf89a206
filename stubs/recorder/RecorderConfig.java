// Stand-in for the slideshow engine's GL movie recorder settings (the recorder encodes with
// MediaCodec on a GL surface, which the host lacks): the output settings RecordTask encodes with.
package recorder;

import android.content.Context;

import render.SlideRenderer;

public class RecorderConfig {
    public int width;
    public int height;
    public int bitRate;
    public int frameRate;
    /** Seconds between two key frames. */
    public int iFrameInterval;
    public Context context;
    public String outputPath;
    public boolean outputConfigured;
    /** Path of the music laid under the video; null for none. */
    public String title;
    /** Draws the movie's frames. */
    public SlideRenderer renderer;
}
