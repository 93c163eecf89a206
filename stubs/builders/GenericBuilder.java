// Stand-in for two builders merged under one name in BundleDispatcher's copies: datatransport's TransportContext.Builder (backend name, priority, extras = second) and ExoPlayer's RequestMetadata.Builder (kind 23: first = media Uri, second = search query, third = extras).
package builders;

import transport.TransportContext;

public class GenericBuilder {

    public final int kind;
    public String backendName;
    public Object priority;
    public Object first;
    public Object second;
    public Object third;

    public GenericBuilder(int kind) {
        this.kind = kind;
    }

    public GenericBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public GenericBuilder setPriority(Object priority) {
        this.priority = priority;
        return this;
    }

    /**
     * No required-field check; the real builder throws IllegalStateException.
     */
    public TransportContext build() {
        return new TransportContext(backendName, (byte[]) second, priority);
    }
}
