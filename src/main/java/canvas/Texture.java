package canvas;

import android.graphics.Bitmap;

/**
 * A segment's picture as the canvas uses it. {@code id} is the GL texture name once the picture
 * lives in a GL texture; the bitmap canvas draws the bitmap itself, so it stays -1 there.
 */
public class Texture {
    public int id = -1;
    public Bitmap bitmap;

    public Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Returns false once TextureFrame.recycle has cleared the bitmap or the bitmap was recycled,
     * and drawing then skips it.
     */
    public boolean isAvailable() {
        return bitmap != null && !bitmap.isRecycled();
    }
}
