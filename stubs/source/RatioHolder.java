// Stand-in for ExoPlayer's MediaSource.MediaPeriodId as the copied forwarding listeners (TemplateStore kinds 9, 10) name it: a period uid and its window sequence number.
package source;

public class RatioHolder {

    public final Object uid;

    public final long sequenceNumber;

    public RatioHolder(Object uid, long sequenceNumber) {
        this.uid = uid;
        this.sequenceNumber = sequenceNumber;
    }

    public RatioHolder withUid(Object newUid) {
        return uid.equals(newUid) ? this : new RatioHolder(newUid, sequenceNumber);
    }
}
