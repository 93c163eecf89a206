// Stand-in for androidx.collection.SimpleArrayMap under the name the library copies in TemplateStore use: the real map, nothing added.
package collection;

import androidx.collection.SimpleArrayMap;

public class SmallMap extends SimpleArrayMap {
}
