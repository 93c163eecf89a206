// Stand-in for ExoPlayer's MediaSourceList (package-private), as the copied forwarding listener (TemplateStore kind 9) uses it: its two event dispatchers.
package media;

import java.util.concurrent.CopyOnWriteArrayList;

import session.DrmEventDispatcher;

import source.MediaSourceEventDispatcher;

public class MediaSourceList {

    public final MediaSourceEventDispatcher eventDispatcher = new MediaSourceEventDispatcher(new CopyOnWriteArrayList(), 0, null);

    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList(), 0, null);
}
