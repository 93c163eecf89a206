// Stand-in for androidx.collection.ArrayMap under the name the copied TransitionValuesMaps (TemplateStore kind 6) uses: the real map, nothing added.
package collection;

import androidx.collection.ArrayMap;

public class IndexedMap extends ArrayMap {
}
