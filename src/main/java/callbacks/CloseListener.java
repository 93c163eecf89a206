package callbacks;

/**
 * Continues a screen's work once the interstitial that hM.G shows is closed (or when none shows).
 */
public interface CloseListener {
    void onContinue();
}
