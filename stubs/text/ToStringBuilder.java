// Stand-in for Firebase measurement's shaded Guava MoreObjects.ToStringHelper (not served): "Name{value, ...}" from PD value links.
package text;

import com.google.android.gms.internal.ads.PD;

import markers.Marker;

public final class ToStringBuilder {
    private final String className;
    private final PD head = new PD((Marker) null);
    /** The last value link (a PD): its B is the next link, its D the value. */
    public Object tail = head;

    public ToStringBuilder(String className, int flags) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        String separator = "";
        for (PD link = (PD) head.B; link != null; link = (PD) link.B) {
            text.append(separator).append(link.D);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
