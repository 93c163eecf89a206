// Stand-in for okio 3's Buffer (not served; only text is written to it here).
package io;

public final class DataBuffer {
    private final StringBuilder text = new StringBuilder();

    public DataBuffer writeString(String value) {
        text.append(value);
        return this;
    }

    public String readString() {
        String value = text.toString();
        text.setLength(0);
        return value;
    }
}
