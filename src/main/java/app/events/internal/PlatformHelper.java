/*
 * Collects unrelated helpers sharing one class: a boolean value source, a registrar processor, a
 * collection factory whose product is picked by kind, index and range checks, and builders for
 * ByteSequence and FilePath values. The decoders accept base64 or hex text and the path builders
 * route strings, files and NIO paths through one string path. Instance methods depend on kind; the
 * static helpers use no instance state.
 */
package app.events.internal;

import arrays.ArrayUtils;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.android.gms.internal.measurement.PhenotypeFlagsImpl;
import com.google.android.gms.internal.measurement.PhenotypeFlagsSupplier;
import com.google.firebase.components.ComponentRegistrar;
import common.InstanceFactory;
import components.ComponentProcessor;
import components.ComponentSpec;
import kotlin.text.Charsets;
import factories.NamedFactory;
import io.Bounds;
import io.ByteSequence;
import io.DataBuffer;
import io.FilePath;
import support.HexDigits;
import support.PathCodec;
import text.Strings;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Behaviour of construct() and of the constructors depends on kind.
 */
public final class PlatformHelper implements ValueSource, ComponentProcessor, com.google.gson.internal.ObjectConstructor, InstanceFactory {
    public static volatile PlatformHelper instance;
    public int kind;

    /**
     * The no-argument constructor gives kind 6, so construct returns a LinkedHashMap.
     */
    public PlatformHelper() {
        this.kind = 6;
    }

    public PlatformHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        ((PhenotypeFlagsImpl) PhenotypeFlagsSupplier.SUPPLIER.get()).getClass();
        return ((Boolean) PhenotypeFlagsImpl.INSTANCE.value()).booleanValue();
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        List<ComponentSpec> components = (List<ComponentSpec>) componentRegistrar.getComponents();
        ArrayList modifiedComponents = new ArrayList();
        // Components are kept in order; only those with a non-null name are rebuilt, with a
        // NamedFactory wrapping the original component and its name, and all other fields copied.
        for (ComponentSpec component : components) {
            String name = component.name;
            if (name != null) {
                NamedFactory factory = new NamedFactory(1, component, name);
                int flags = component.flags;
                Set registry = component.registry;
                Set provides = component.provides;
                component = new ComponentSpec(name, component.types, provides, component.mode, flags, factory, registry);
            }
            modifiedComponents.add(component);
        }
        return modifiedComponents;
    }

    @Override
    public Object construct() {
        // Kind 2 gives a LinkedHashSet, 3 an ArrayList, 4 a ConcurrentHashMap and any other kind a
        // LinkedHashMap.
        switch (kind) {
            case 2:
                return new LinkedHashSet();
            case 3:
                return new ArrayList();
            case 4:
                return new ConcurrentHashMap();
            default:
                return new LinkedHashMap();
        }
    }

    public PlatformHelper(int kind, int extra) {
        // The second argument is ignored; kinds 8, 9 and 11 through 21 are kept and every other
        // value becomes 7, so a call with kind 10 gives 7.
        this((kind == 8 || kind == 9 || (kind >= 11 && kind <= 21)) ? kind : 7);
    }

    public PlatformHelper(Object o) {
        this(10);
    }

    /**
     * Valid indexes run from 0 to size - 1; for size 3, index 3 throws.
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size));
    }

    /**
     * Unlike checkIndex, size itself is accepted, so for size 3 the positions 0 through 3 pass.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size));
    }

    /**
     * The bounds are checked before the order, so fromIndex -1 with toIndex -2 gives
     * IndexOutOfBoundsException; fromIndex 2, toIndex 1, size 5 gives IllegalArgumentException,
     * and equal indexes pass.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(com.google.android.gms.internal.measurement.StringHelpers.newBuilder("fromIndex: ", fromIndex,
                    ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(Strings.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    public static ByteSequence decodeBase64(String str) {
        AppPreferences.checkNotNullParameter("<this>", str);
        // Ignore trailing padding and whitespace.
        int limit = str.length();
        // Only trailing characters are stripped here; whitespace inside the text is skipped in the
        // loop below.
        while (limit > 0) {
            char last = str.charAt(limit - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            limit--;
        }
        // Each character carries 6 bits, so this is an upper bound; skipped inner whitespace makes
        // the real count smaller and triggers the trimmed copy at the end.
        int outSize = (int) (limit * 6L / 8L);
        byte[] out = new byte[outSize];
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        for (int pos = 0; pos < limit; pos++) {
            char ch = str.charAt(pos);
            int bits;
            // Uppercase maps to 0..25, lowercase to 26..51 and digits to 52..61 ('0' is 48, plus
            // 4), while '+' or '-' and '/' or '_' accept both the standard and the URL-safe
            // alphabet.
            if ('A' <= ch && ch < '[') {
                bits = ch - 65;
            } else if ('a' <= ch && ch < '{') {
                bits = ch - 71;
            } else if ('0' <= ch && ch < ':') {
                bits = ch + 4;
            } else if (ch == '+' || ch == '-') {
                bits = 62;
            } else if (ch == '/' || ch == '_') {
                bits = 63;
            } else if (ch == '\n' || ch == '\r' || ch == ' ' || ch == '\t') {
                continue;
            } else {
                // Any other character makes the whole decode return null.
                return null;
            }
            word = word << 6 | bits;
            inCount++;
            // Every fourth character completes 24 bits, which are written as three bytes from the
            // low 24 bits of word.
            if (inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        int lastWordChars = inCount % 4;
        // A single leftover character holds only 6 bits, too few for a byte, so the input is
        // rejected.
        if (lastWordChars == 1) {
            return null;
        }
        if (lastWordChars == 2) {
            out[outCount++] = (byte) ((word << 12) >> 16);
        } else if (lastWordChars == 3) {
            int shifted = word << 6;
            out[outCount++] = (byte) (shifted >> 16);
            out[outCount++] = (byte) (shifted >> 8);
        }
        if (outCount == outSize) {
            return new ByteSequence(out);
        }
        byte[] trimmed = Arrays.copyOf(out, outCount);
        AppPreferences.checkNotNullExpressionValue("copyOf(...)", trimmed);
        return new ByteSequence(trimmed);
    }

    public static ByteSequence decodeHex(String str) {
        // An odd length throws before any digit is read; an empty string gives an empty
        // ByteSequence, because lastIndex is -1 and the loop is skipped.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(str));
        }
        byte[] bytes = new byte[str.length() / 2];
        int lastIndex = bytes.length - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int pos = i * 2;
                // The first digit of each pair fills the high four bits and the second the low
                // four.
                bytes[i] = (byte) (((HexDigits.valueOf(str.charAt(pos)) << 4) + HexDigits.valueOf(str.charAt(pos + 1))) & 255);
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return new ByteSequence(bytes);
    }

    public static ByteSequence encodeUtf8(String str) {
        AppPreferences.checkNotNullParameter("<this>", str);
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        AppPreferences.checkNotNullExpressionValue("getBytes(...)", bytes);
        ByteSequence result = new ByteSequence(bytes);
        // The source string is stored on the result next to its bytes.
        result.utf8 = str;
        return result;
    }

    public static FilePath fromString(String str, boolean normalize) {
        AppPreferences.checkNotNullParameter("<this>", str);
        DataBuffer buffer = new DataBuffer();
        buffer.writeString(str);
        // The normalize flag is passed through unchanged; fromFile and fromPath both use false.
        return PathCodec.toPath(buffer, normalize);
    }

    public static FilePath fromFile(File file) {
        AppPreferences.checkNotNullParameter("<this>", file);
        String string = file.toString();
        AppPreferences.checkNotNullExpressionValue("toString(...)", string);
        return fromString(string, false);
    }

    public static FilePath fromPath(Path path) {
        AppPreferences.checkNotNullParameter("<this>", path);
        return fromString(path.toString(), false);
    }

    public static ByteSequence ofBytes(byte[] bytes) {
        int length = bytes.length;
        // Offset 0 and the full length are checked against the array's own length, which covers
        // the whole array.
        Bounds.checkOffsetAndCount(bytes.length, 0, length);
        return new ByteSequence(ArrayUtils.copyOfRange(bytes, 0, length));
    }
}
