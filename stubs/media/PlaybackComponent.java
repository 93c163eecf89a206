// Stand-in for a library interface that R8 merged into MediaPipeline (its own methods are not identifiable; none is called through it).
package media;

public interface PlaybackComponent {
}
