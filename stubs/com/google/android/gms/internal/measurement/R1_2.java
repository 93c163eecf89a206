// Stand-in for the statement helpers of the Firebase measurement script engine (not served): no statement yields a value.
package com.google.android.gms.internal.measurement;

import app.template.TemplateStore;

public final class R1_2 {

    private R1_2() {
    }

    public static n_2 n(L1_2 statement) {
        return n_2.n;
    }

    public static void u(TemplateStore scope) {
    }
}
