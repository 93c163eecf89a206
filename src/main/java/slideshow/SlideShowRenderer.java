package slideshow;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow.render.GLTextureView;

import render.SlideRenderer;

/**
 * The renderer of the slideshow preview: a new movie time asks the texture view to redraw, and the
 * view's renderer then draws the frame at that time.
 */
public class SlideShowRenderer extends SlideRenderer {
    public GLTextureView textureView;
    /** The movie time to draw next. */
    public volatile int elapsed;
    /** True while the texture view has a surface to draw on. */
    public volatile boolean surfaceCreated;

    @Override
    public void drawFrame(int elapsedTime) {
        elapsed = elapsedTime;
        if (surfaceCreated && textureView != null) {
            textureView.requestRender();
        }
    }
}
