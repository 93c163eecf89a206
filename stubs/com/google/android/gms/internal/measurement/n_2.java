// Stand-in for a value of the Firebase measurement script engine (not served), as the copied scopes in TemplateStore (kinds 14, 15) handle it.
package com.google.android.gms.internal.measurement;

public interface n_2 {

    /** The undefined value. */
    n_2 n = new n_2() {
    };
}
