// Stand-in for Google Mobile Ads' AdRequest (not served): built from its builder, carries nothing.
package core;

public final class RequestOptions {
    public final FileUtils builder;

    public RequestOptions(FileUtils builder) {
        this.builder = builder;
    }
}
