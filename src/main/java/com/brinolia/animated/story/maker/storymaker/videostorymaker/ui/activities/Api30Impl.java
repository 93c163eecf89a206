package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

/**
 * Platform calls added in API 30 (R8 merged such helpers into one class); nothing calls them.
 */
public abstract class Api30Impl {
    /**
     * Returns the version of the AD_SERVICES SDK extension.
     */
    public static int extensionVersion() {
        // The value is read from SdkExtensions for AD_SERVICES and returned as it is.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
    /**
     * Returns a new CloseGuard; the caller owns it.
     */
    public static CloseGuard createCloseGuard() {
        // A CloseGuard reports a leak only after open() is called and the owner is finalized
        // without close().
        return new CloseGuard();
    }
}
