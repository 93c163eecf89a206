// Stand-in for ExoPlayer's LoadEventInfo, as the copied forwarding listeners (TemplateStore kinds 9, 10) use it: passed through unread.
package source;

public class LoadEventInfo {
}
