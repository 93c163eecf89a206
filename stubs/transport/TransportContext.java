// Stand-in for datatransport's TransportContext (not served) as BundleDispatcher's copied SQLiteEventStore reads it back: backend name, extras and priority.
package transport;

import builders.GenericBuilder;

public class TransportContext {

    public final String backendName;
    public final byte[] extras;
    public final Object priority;

    public TransportContext(String backendName, byte[] extras, Object priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static GenericBuilder builder() {
        return new GenericBuilder(0);
    }
}
