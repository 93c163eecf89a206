// Stand-in for a library request callback (origin unknown; only the dead DispatchRunnable kind 6 uses it).
package preload;

public interface RequestCallback {
    void onComplete(Object result);
}
