// Stand-in for the array value of the Firebase measurement script engine (not served): its indices and elements.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScriptArray implements ScriptValue {

    public final List<ScriptValue> elements = new ArrayList<>();

    /** The indices of the elements, in order. */
    public Iterator<Integer> indices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public ScriptValue get(int index) {
        return index < elements.size() ? elements.get(index) : ScriptValue.UNDEFINED;
    }
}
