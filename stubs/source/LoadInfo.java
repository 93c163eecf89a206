// Stand-in for ExoPlayer's LoadEventInfo as the copied forwarding listeners name it: passed through unread.
package source;

public class LoadInfo {
}
