// Stand-in for Guava's UnmodifiableListIterator as the copied MediaPipeline parts name it: walks a FixedList.
package collections;

import java.util.Iterator;

public class FixedListIterator implements Iterator<Object> {

    public final FixedList list;

    private int position;

    public FixedListIterator(FixedList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        return list.get(position++);
    }
}
