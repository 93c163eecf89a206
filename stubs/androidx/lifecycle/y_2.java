// Stand-in for the module registry of the Firebase measurement script engine (not served), merged under this name: modules by name.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class y_2 {

    public final int kind;

    public final Map<String, Object> a = new HashMap<>();

    public y_2(int kind) {
        this.kind = kind;
    }
}
