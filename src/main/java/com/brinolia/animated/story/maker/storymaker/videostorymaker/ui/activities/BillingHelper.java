package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

public abstract class BillingHelper {
    /**
     * Returns the SDK extension version for the extension ID passed in.
     */
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
    /**
     * Returns a new CloseGuard; the caller owns it.
     */
    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }
}
