// Stand-in for Google Mobile Ads' AdSize (not served), under the scrambled name the code uses.
package app.task;

public final class BannerSize {
    /** AdSize.BANNER, 320x50 dp. */
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
