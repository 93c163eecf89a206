/*
 * Declares ten native string lookups, each taking one string argument and implemented in the
 * native library loaded when the class initializes.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker;

public final class Secrets {
    public final native String getAppConfig(String str);

    public final native String getAssetConfig(String str);

    public final native String getBaseUrl(String str);

    public final native String getConfigElements(String str);

    public final native String getConfigFile(String str);

    public final native String getFilterComplex(String str);

    public final native String getKeyEncryption(String str);

    public final native String getPreviewFile(String str);

    public final native String getTextConfig(String str);

    public final native String getTypefaceConfig(String str);

    static {
        // Runs on first use of the class; if the library cannot be loaded, initialization fails
        // and none of the methods here can be called.
        System.loadLibrary("secrets");
    }
}
