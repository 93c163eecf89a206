// Stand-in for a Lottie internal that holds a drawable (not public API).
package render;

import com.airbnb.lottie.LottieDrawable;

public final class LottieRenderHost {
    public LottieDrawable lottieDrawable;
}
