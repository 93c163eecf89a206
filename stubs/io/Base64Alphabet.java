// Stand-in for okio 3's internal Base64 alphabet table (not served).
package io;

import java.nio.charset.StandardCharsets;

public final class Base64Alphabet {
    public static final byte[] BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);

    private Base64Alphabet() {
    }
}
