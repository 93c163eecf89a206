/*
 * Immutable holder pairing an index with a URL and a long timestamp, all set by the constructor.
 */
package app.bundle;

import java.net.URL;

public final class ResourceRef {

    public final int index;

    public final URL url;

    public final long timestamp;

    public ResourceRef(int index, URL url, long timestamp) {
        this.index = index;
        this.url = url;
        this.timestamp = timestamp;
    }
}
