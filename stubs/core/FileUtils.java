// Stand-in for Google Mobile Ads' AdRequest.Builder (not served), under the scrambled name the code uses.
package core;

public final class FileUtils {
    public final int kind;

    public FileUtils(int kind) {
        this.kind = kind;
    }
}
