// Stand-in for ExoPlayer's ColorInfo, whose creator is not among BundleDispatcher's copies: rebuilt from keys 0 to 3 (space, range, transfer, HDR static info).
package video;

import media.BundleDecoder;
import media.Bundleable;

public class ColorInfo implements Bundleable {

    public static final BundleDecoder CREATOR = bundle -> new ColorInfo(
            bundle.getInt(Integer.toString(0, 36), -1),
            bundle.getInt(Integer.toString(1, 36), -1),
            bundle.getInt(Integer.toString(2, 36), -1),
            bundle.getByteArray(Integer.toString(3, 36)));

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
