/*
 * Immutable record of a URL, its RequestPayload descriptor and a name, stored by the constructor
 * without validation or null checks.
 */
package app.bundle;

import payload.RequestPayload;

import java.net.URL;

public final class SourceInfo {

    public final URL url;

    public final RequestPayload descriptor;

    public final String name;

    public SourceInfo(
            URL url,
            RequestPayload descriptor,
            String name) {
        this.url = url;
        this.descriptor = descriptor;
        this.name = name;
    }
}
