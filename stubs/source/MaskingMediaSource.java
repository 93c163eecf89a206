// Stand-in for ExoPlayer's MaskingMediaSource, as the copied forwarding listener (TemplateStore kind 10) uses it: its two event dispatchers and its masking timeline.
package source;

import java.util.concurrent.CopyOnWriteArrayList;

import session.DrmEventDispatcher;

public class MaskingMediaSource {

    public final MediaSourceEventDispatcher eventDispatcher = new MediaSourceEventDispatcher(new CopyOnWriteArrayList(), 0, null);

    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList(), 0, null);

    public MaskingTimeline timeline = new MaskingTimeline();
}
