// Stand-in for the "return" control value of the Firebase measurement script engine (not served).
package com.google.android.gms.internal.measurement;

public class ScriptReturn implements ScriptValue {
}
