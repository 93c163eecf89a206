// Stand-in access to MaterialButton's package-private setInternalBackground (the background set
// without marking it custom), used by the dead MaterialButtonHelper copy.
package com.google.android.material.button;

import android.graphics.drawable.Drawable;

public final class MaterialButtonAccess {
    private MaterialButtonAccess() {
    }

    public static void setInternalBackground(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}
