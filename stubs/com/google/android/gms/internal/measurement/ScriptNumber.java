// Stand-in for the number value of the Firebase measurement script engine (not served).
package com.google.android.gms.internal.measurement;

public class ScriptNumber implements ScriptValue {

    public final double value;

    public ScriptNumber(double value) {
        this.value = value;
    }
}
