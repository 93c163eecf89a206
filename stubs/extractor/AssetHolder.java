// Stand-in for a library type that one merged MediaPipeline constructor only null-checks (its origin is not identifiable).
package extractor;

public class AssetHolder {
}
