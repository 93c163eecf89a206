// Stand-in for the "require" function of the Firebase measurement script engine (not served): it looks modules up in the given registry.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.y_2;

public class Y4_2 implements n_2 {

    public final y_2 registry;

    public Y4_2(y_2 registry) {
        this.registry = registry;
    }
}
