// Stand-in for the module registry of the Firebase measurement script engine (not served): modules by name.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

    public final int kind;

    public final Map<String, Object> modules = new HashMap<>();

    public ModuleRegistry(int kind) {
        this.kind = kind;
    }
}
