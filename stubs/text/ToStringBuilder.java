// Stand-in for Firebase measurement's shaded Guava MoreObjects.ToStringHelper (not served):
// "Name{value, ...}" from TripleHolder value links.
package text;

import com.google.android.gms.internal.ads.TripleHolder;

import markers.Marker;

public final class ToStringBuilder {
    private final String className;
    private final TripleHolder head = new TripleHolder((Marker) null);
    /** The last value link (a TripleHolder): its third is the next link, its second the value. */
    public Object tail = head;

    public ToStringBuilder(String className, int flags) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        String separator = "";
        for (TripleHolder link = (TripleHolder) head.third; link != null; link = (TripleHolder) link.third) {
            text.append(separator).append(link.second);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
