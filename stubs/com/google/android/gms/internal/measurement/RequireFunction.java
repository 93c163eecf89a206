// Stand-in for the "require" function of the Firebase measurement script engine (not served): it looks modules up in the given registry.
package com.google.android.gms.internal.measurement;

public class RequireFunction implements ScriptValue {

    public final ModuleRegistry registry;

    public RequireFunction(ModuleRegistry registry) {
        this.registry = registry;
    }
}
