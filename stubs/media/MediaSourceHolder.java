// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (package-private), as the copied forwarding listener (TemplateStore kind 9) uses it.
package media;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceHolder {

    public final Object uid = new Object();

    public final List activeMediaPeriodIds = new ArrayList();

    public int firstWindowIndexInChild;
}
