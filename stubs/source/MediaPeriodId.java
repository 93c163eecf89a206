// Stand-in for ExoPlayer's MediaSource.MediaPeriodId, as the copied forwarding listeners (TemplateStore kinds 9, 10) use it: a period uid and its window sequence number.
package source;

/**
 * No equals or hashCode here, unlike ExoPlayer's MediaPeriodId.
 */
public class MediaPeriodId {

    public final Object periodUid;

    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, windowSequenceNumber);
    }
}
