// Stand-in for the statement helpers of the Firebase measurement script engine (not served): no statement yields a value.
package com.google.android.gms.internal.measurement;

import app.template.TemplateStore;

public final class ScriptStatements {

    private ScriptStatements() {
    }

    /** The value a statement evaluates to. */
    public static ScriptValue toValue(ScriptStatement statement) {
        return ScriptValue.UNDEFINED;
    }

    /** Called with the root scope after each statement. */
    public static void afterStatement(TemplateStore scope) {
    }
}
