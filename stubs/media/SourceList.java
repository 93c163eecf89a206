// Stand-in for ExoPlayer's MediaSourceList (package-private) as the copied forwarding listener (TemplateStore kind 9) names it: its two event dispatchers.
package media;

import java.util.concurrent.CopyOnWriteArrayList;

import session.ExportSession;

import source.PurchaseUpdateHandler;

public class SourceList {

    public final PurchaseUpdateHandler updateHandler = new PurchaseUpdateHandler(new CopyOnWriteArrayList(), 0, null);

    public final ExportSession exportSession = new ExportSession(new CopyOnWriteArrayList(), 0, null);
}
