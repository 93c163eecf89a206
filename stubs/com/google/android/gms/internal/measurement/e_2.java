// Stand-in for the array value of the Firebase measurement script engine (not served): its indices and elements.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class e_2 implements n_2 {

    public final List<n_2> elements = new ArrayList<>();

    /** The indices of the elements, in order. */
    public Iterator<Integer> u() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public n_2 m(int index) {
        return index < elements.size() ? elements.get(index) : n_2.n;
    }
}
