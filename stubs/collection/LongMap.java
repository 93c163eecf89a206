// Stand-in for androidx.collection.LongSparseArray under the name the copied TransitionValuesMaps (TemplateStore kind 6) uses: the real array, nothing added.
package collection;

import androidx.collection.LongSparseArray;

public class LongMap extends LongSparseArray {
}
