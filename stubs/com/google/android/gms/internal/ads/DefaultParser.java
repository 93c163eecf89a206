// Stand-in for the shaded protobuf-lite DefaultInstanceBasedParser (not served): nothing is ever parsed.
package com.google.android.gms.internal.ads;

public class DefaultParser implements MessageParser {
}
