// Stand-in for uCrop's UCrop (the crop request builder) (not served): holds the crop options bundle (input
// and output Uri, to which callers add aspect ratio and output settings) and the Intent that
// starts the crop screen (com.yalantis.ucrop.UCropActivity).
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    public final Bundle options = new Bundle();
    public final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable(EXTRA_INPUT_URI, source);
        options.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** A request to crop {@code source} into {@code destination}. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }
}
