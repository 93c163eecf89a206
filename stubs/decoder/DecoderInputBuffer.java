// Stand-in for ExoPlayer's DecoderInputBuffer (its flags field is private) as the copied EmptySampleStream in MediaPipeline writes it.
package decoder;

public class DecoderInputBuffer {

    public int flags;
}
