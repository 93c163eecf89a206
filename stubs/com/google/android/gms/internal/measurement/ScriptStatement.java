// Stand-in for a parsed statement of the Firebase measurement script engine (not served).
package com.google.android.gms.internal.measurement;

public class ScriptStatement {
}
