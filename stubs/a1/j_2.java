// Stand-in for the WebP integration's WebpDrawable (com.github.zjupure:webpdecoder, not served): no
// animated-WebP decoder is registered, so Glide never makes one and decodes WebP as a still image.
package a1;

import android.graphics.drawable.Drawable;

public abstract class j_2 extends Drawable {
}
