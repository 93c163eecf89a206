// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): the events of a shown
// full-screen ad; each does nothing unless overridden.
package adevents;

public abstract class AdEventCallback {
    public void onDismissed() {
    }

    public void onShowFailed() {
    }

    public void onShown() {
    }
}
