// Stand-in for an R8-outlined string concatenation used by MediaPipeline's copied MetadataDecoderFactory.
package strings;

public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
