// Stand-in for ExoPlayer's MaskingMediaSource.MaskingTimeline as the copied forwarding listener (TemplateStore kind 10) names it: only its external period uid is read.
package source;

public class TimelineMask {

    public static final Object EXTERNAL_UID = new Object();

    public Object replacedUid;
}
