// Stand-in for Google Mobile Ads' AdRequest (not served): built from its builder, carries nothing.
package core;

public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
