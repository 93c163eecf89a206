// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): the events of a shown
// full-screen ad; each does nothing unless overridden.
package adevents;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Unlike the SDK's callback, this one gets no AdError telling why the show failed.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
