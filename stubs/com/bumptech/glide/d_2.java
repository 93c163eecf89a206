// Stand-in for emoji2's DefaultEmojiCompatConfig under a scrambled name: create(context) finds no font provider
// (none is installed on the host), so it returns null as the library does then.
package com.bumptech.glide;

import android.content.Context;

import app.tasks.ExportErrorCallback;

public final class d_2 {
    private d_2() {
    }

    public static ExportErrorCallback e(Context context) {
        return null;
    }
}
