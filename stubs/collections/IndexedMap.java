// Stand-in for an unidentified library's index-addressable map, built only by the dead
// ComponentHolder copy (kind 6): androidx.collection's ArrayMap.
package collections;

import androidx.collection.ArrayMap;

public class IndexedMap<K, V> extends ArrayMap<K, V> {
}
