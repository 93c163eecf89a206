// Stand-in under the scrambled name the code uses for two emoji2 pieces: as a class it is
// EmojiCompat.MetadataRepoLoaderCallback (C = onFailed, F = onLoaded, with the merged TemplateStore
// in the MetadataRepo role); g is the static checkArgument(expression, message) helper.
package com.bumptech.glide;

import app.template.TemplateStore;

public abstract class c_2 {
    public abstract void C(Throwable throwable);

    public abstract void F(TemplateStore store);

    public static void g(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
