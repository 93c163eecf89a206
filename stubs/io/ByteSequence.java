// Stand-in for okio 3's ByteString (not served: okio 1.17 keeps its constructor and utf8 cache package-private): bytes with a cached UTF-8 text.
package io;

public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private final byte[] data;
    /** The UTF-8 text of the bytes, once known. */
    public String utf8;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
