/*
 * Adapts a SlideShowRenderer to GLTextureView's callbacks: surface creation prepares it, size
 * changes set its viewport, draw requests render the movie, and frame capture and surface loss
 * pass through, while surfaceCreated on the shared renderer tracks whether a surface exists.
 */
package render;

import android.graphics.Bitmap;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow.render.GLTextureView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import slideshow.SlideShowRenderer;

/**
 * The texture view's renderer for the slideshow preview (kind 29): it forwards the surface's life
 * and its draw requests to the slideshow renderer.
 */
public final class FrameRenderer implements GLTextureView.Renderer {
    public final int kind;
    public final SlideShowRenderer renderer;

    public FrameRenderer(int kind, SlideShowRenderer renderer) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderer.prepare();
        // Set only after prepare returns, so the flag never reports a surface whose setup has not
        // run.
        renderer.surfaceCreated = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        renderer.setViewport(width, height);
    }

    @Override
    public boolean onDrawFrame(GL10 gl) {
        // The frame drawn is chosen by the elapsed time stored on the renderer.
        renderer.drawMovieFrame(renderer.elapsed);
        return true;
    }

    @Override
    public Bitmap getFrame() {
        return renderer.getFrame();
    }

    @Override
    public void onSurfaceDestroyed() {
        renderer.surfaceCreated = false;
    }
}
