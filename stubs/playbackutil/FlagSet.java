// Stand-in for ExoPlayer 2.18.1's util.FlagSet as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a set of event flags.
package playbackutil;

import java.util.BitSet;

public final class FlagSet {
    /** Collects flags. */
    public static final class Builder {
        private final BitSet flags = new BitSet();

        public Builder add(int flag) {
            flags.set(flag);
            return this;
        }

        /**
         * Reusable after build, unlike ExoPlayer's single-use builder.
         */
        public FlagSet build() {
            return new FlagSet((BitSet) flags.clone());
        }
    }

    private final BitSet flags;

    private FlagSet(BitSet flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.cardinality();
    }
}
