// Stand-in for Play Billing's shaded ImmutableList.of (not served).
package collect;

import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    /** A one-item read-only list; a null item throws NullPointerException. */
    public static ReadOnlyList listOf(Object item) {
        return new ReadOnlyList(List.of(item));
    }
}
