// Stand-in for the slideshow's GL texture view (a TextureView with its own EGL thread; GL is not
// available on the host): a plain view that hands its size and render requests to the renderer
// on the main thread, without a GL context (a request renders at once, as the GL thread does,
// whether or not the view system draws), and shows the frame the renderer drew (if it offers one
// through Renderer.getFrame()).
package com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLTextureView extends View {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    /** The drawing callbacks of the view. */
    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        boolean onDrawFrame(GL10 gl);

        void onSurfaceDestroyed();

        /** The frame drawn last, for a view without a GL surface; null when there is none. */
        default Bitmap getFrame() {
            return null;
        }
    }

    private Renderer renderer;
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    private int clientVersion;
    private boolean surfaceReady;
    private final Paint framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect viewBounds = new Rect();

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLContextClientVersion(int version) {
        // Only kept for the getter; this view makes no EGL context of that version.
        clientVersion = version;
    }

    public int getEGLContextClientVersion() {
        return clientVersion;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    private final Runnable render = this::render;

    public void requestRender() {
        removeCallbacks(render);
        post(render);
    }

    private void render() {
        if (surfaceReady && renderer != null) {
            renderer.onDrawFrame(null);
            invalidate();
            if (renderMode == RENDERMODE_CONTINUOUSLY) {
                requestRender();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderer == null || w <= 0 || h <= 0) {
            return;
        }
        if (!surfaceReady) {
            surfaceReady = true;
            renderer.onSurfaceCreated(null, null);
        }
        renderer.onSurfaceChanged(null, w, h);
        requestRender();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (surfaceReady && renderer != null) {
            surfaceReady = false;
            renderer.onSurfaceDestroyed();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (surfaceReady && renderer != null) {
            Bitmap frame = renderer.getFrame();
            if (frame != null && !frame.isRecycled()) {
                viewBounds.set(0, 0, getWidth(), getHeight());
                canvas.drawBitmap(frame, null, viewBounds, framePaint);
            }
        }
    }
}
