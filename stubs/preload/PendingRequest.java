// Stand-in for a library pending request (origin unknown; only the dead DispatchRunnable kind 6 uses it).
package preload;

import java.util.HashSet;
import java.util.Set;

public final class PendingRequest {
    public boolean finished;
    public RequestCallback callback;
    public Object result;
    public Owner owner;

    /** The requests still waiting for their result. */
    public static final class Owner {
        public final Set<PendingRequest> pendingRequests = new HashSet<>();
    }
}
