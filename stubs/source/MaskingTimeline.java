// Stand-in for ExoPlayer's MaskingMediaSource.MaskingTimeline, as the copied forwarding listener (TemplateStore kind 10) uses it: only its external period uid is read.
package source;

public class MaskingTimeline {

    public static final Object MASKING_EXTERNAL_PERIOD_UID = new Object();

    public Object replacedInternalPeriodUid;
}
