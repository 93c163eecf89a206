// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (package-private) as the copied forwarding listener (TemplateStore kind 9) names it.
package media;

import java.util.ArrayList;
import java.util.List;

public class SourceHolder {

    public final Object uid = new Object();

    public final List periodIds = new ArrayList();

    public int indexOffset;
}
