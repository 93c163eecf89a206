package callbacks;

/**
 * Continues a screen's work once the interstitial that showInterstitialThen shows is closed (or when none shows).
 */
public interface CloseListener {
    /**
     * The screen continues here whether the interstitial was closed or never shown.
     */
    void onContinue();
}
