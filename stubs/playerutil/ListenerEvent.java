// Stand-in for ExoPlayer's ListenerSet.Event as BundleDispatcher's copied player events implement it: one call on a listener.
package playerutil;

public interface ListenerEvent {

    void invoke(Object listener);
}
