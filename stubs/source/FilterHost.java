// Stand-in for ExoPlayer's MaskingMediaSource as the copied forwarding listener (TemplateStore kind 10) names it: its two event dispatchers and its masking timeline.
package source;

import java.util.concurrent.CopyOnWriteArrayList;

import session.ExportSession;

public class FilterHost {

    public final PurchaseUpdateHandler updateHandler = new PurchaseUpdateHandler(new CopyOnWriteArrayList(), 0, null);

    public final ExportSession exportSession = new ExportSession(new CopyOnWriteArrayList(), 0, null);

    public TimelineMask timeline = new TimelineMask();
}
