// Stand-in for a deferred value of the Firebase measurement script engine (not served), evaluated again in its scope.
package com.google.android.gms.internal.measurement;

public class DeferredExpression implements ScriptValue {
}
