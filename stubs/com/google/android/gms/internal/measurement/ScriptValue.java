// Stand-in for a value of the Firebase measurement script engine (not served), as the copied scopes in TemplateStore (kinds 14, 15) handle it.
package com.google.android.gms.internal.measurement;

public interface ScriptValue {

    /** The undefined value. */
    ScriptValue UNDEFINED = new ScriptValue() {
    };
}
