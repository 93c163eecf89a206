// Stand-in for Google Mobile Ads' AdRequest.Builder (not served), as a top-level class.
package core;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
