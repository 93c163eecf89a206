/*
 * Animates a transition in which a white line first appears across the frame, then two parallel
 * edge lines spread away from it while a textured quad is drawn. The quad is drawn by a shader
 * program that receives both edge lines as uniforms. Lines are held in -1..1 clip coordinates as a
 * slope and an offset, computed once in setPoints, and are converted to pixel positions of bounds
 * only when drawn. drawCurl, reached through render, first draws the preceding timeline segment at
 * full progress and then chooses a phase by progress: line growth, band opening, then the quad
 * alone. onStart and onEnd toggle the preceding segment's finished flag, and setBounds makes
 * drawShadowQuad rebuild its viewport.
 */
package app.render;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import canvas.DrawTarget;
import canvas.GlCanvas;
import canvas.LinePaint;

import com.google.android.gms.internal.ads.MiscHelpers;

import gl.ShadowProgram;

import app.template.TemplateStore;

import util.ScreenMetrics;

import segments.MovieSegment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class PageCurl extends SingleBitmapSegment {
    /**
     * 1 when built with an extra offset (the line slides sideways), 0 when built with a pivot (the
     * line grows outward from the pivot); drawCurl and setPoints branch on it.
     */
    public final int curlMode;
    /**
     * Sideways shift, in clip units, applied to the line in mode 1; the pivot constructor never
     * sets it, so it stays 0 there.
     */
    public float extraOffset;
    public final ShadowProgram shadowProgram;
    /**
     * False until drawShadowQuad has copied bounds into the program viewport; setBounds clears it
     * so a resize is picked up on the next draw.
     */
    public boolean quadReady;
    public LinePaint drawParams;
    public MovieSegment previousSegment;
    /**
     * Fraction of progress spent drawing the growing line before the band starts to open.
     */
    public float phaseThreshold;
    /**
     * Distance, in offset units, from the line to the farthest corner of the -1..1 square, so a
     * fully opened band reaches past every corner.
     */
    public float radius;
    /**
     * For a slanted line, y = slope * x + offset; for a vertical line slope is 0 and offset is the
     * x position, and for a horizontal line slope is 0 and offset is the y position.
     */
    public float slope;
    public float offset;
    /**
     * Offsets of the two edge lines, recomputed on every second-phase frame and read by
     * drawShadowQuad in the last phase.
     */
    public float lowerEdge;
    public float upperEdge;
    /**
     * Farther of the two endpoints' distances from the pivot; in mode 0 the line's half-length
     * grows from 0 to this value.
     */
    public float maxLength;
    public PointF pivot;
    public PointF startPoint;
    public PointF endPoint;
    /**
     * True whenever the endpoints' x values differ, which includes horizontal lines.
     */
    public boolean slanted;
    /**
     * Stroke width in pixels, density times 5 rounded; also widens the band so the edges clear the
     * frame by a margin.
     */
    public float scaledSize;

    public PageCurl(float startX, float startY, float endX, float endY, float extraOffset) {
        this.phaseThreshold = 0.3f;
        this.shadowProgram = new ShadowProgram();
        this.curlMode = 1;
        // Three seconds of playback.
        this.duration = 3000;
        this.extraOffset = extraOffset;
        setPoints(startX, startY, endX, endY);
    }

    public PageCurl(float startX, float startY, float endX, float endY, float pivotX, float pivotY) {
        this.phaseThreshold = 0.3f;
        this.shadowProgram = new ShadowProgram();
        this.curlMode = 0;
        this.duration = 3000;
        this.pivot = new PointF(pivotX, pivotY);
        // Example: pivot (0,0), start (-1,-1) and end (1,0.5) give distances 1.414 and 1.118, so
        // maxLength is 1.414.
        this.maxLength = (float) Math.max(Math.sqrt(Math.pow(startX - pivotX, 2.0d) + Math.pow(startY - pivotY, 2.0d)), Math.sqrt(Math.pow(endX - pivotX, 2.0d) + Math.pow(endY - pivotY, 2.0d)));
        setPoints(startX, startY, endX, endY);
    }

    @Override
    public final void onEnd() {
        // Hands control back to the preceding segment once this transition completes.
        MovieSegment segment = this.previousSegment;
        if (segment != null) {
            segment.finished = true;
            segment.finish();
        }
    }

    @Override
    public final void render(Object obj, float progress) {
        drawCurl((DrawTarget) obj, progress);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.previousSegment == null) {
            // The preceding segment is looked up lazily and cached; drawCurl repeats the lookup in
            // case drawing starts before onStart.
            this.previousSegment = ((TemplateStore) this.project.timeline).getPreviousSegment(this);
        }
        MovieSegment segment = this.previousSegment;
        if (segment != null) {
            // Keeps the preceding segment active while it is being drawn underneath this
            // transition.
            segment.finished = false;
        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.quadReady = false;
    }

    @Override
    public final void drawCurl(DrawTarget target, float progress) {
        if (this.previousSegment == null) {
            this.previousSegment = ((TemplateStore) this.project.timeline).getPreviousSegment(this);
        }
        MovieSegment segment = this.previousSegment;
        if (segment != null) {
            // The preceding segment is drawn fully finished first, so this transition paints on
            // top of its last frame.
            segment.drawFrame(target, 1.0f);
        }
        // When not visible, only the preceding segment is shown.
        if (!this.visible) {
            return;
        }
        if (this.textureFrame != null) {
            this.textureFrame.bind(target);
        }
        float threshold = this.phaseThreshold;
        if (progress <= threshold) {
            // First phase: the line moves in, coordinates are in the -1..1 clip space
            float fraction = progress / threshold;
            if (this.curlMode == 1) {
                float shift = this.extraOffset * fraction;
                float lineOffset = this.offset + shift;
                PointF startPoint = this.startPoint;
                float startX = startPoint.x;
                PointF endPoint = this.endPoint;
                float endX = endPoint.x;
                float startY;
                float endY;
                // A vertical line is shifted in x and a horizontal one in y; a slanted line keeps
                // its x values and takes new y values from the shifted offset.
                if (startX == endX) {
                    startX += shift;
                    endX += shift;
                    startY = startPoint.y;
                    endY = endPoint.y;
                } else if (startPoint.y == endPoint.y) {
                    startY = startPoint.y + shift;
                    endY = shift + endPoint.y;
                } else {
                    endY = lineOffset + this.slope * endX;
                    startY = this.slope * startX + lineOffset;
                }
                ((GlCanvas) target).drawLine(this.bounds.width() * ((startX - 1.0f) / 2.0f + 1.0f), this.bounds.height() * (-(startY - 1.0f) / 2.0f), this.bounds.width() * ((endX - 1.0f) / 2.0f + 1.0f), this.bounds.height() * (-(endY - 1.0f) / 2.0f), this.drawParams);
            } else if (this.curlMode == 0) {
                float length = this.maxLength * fraction;
                PointF pivot = this.pivot;
                float fromX;
                float fromY;
                float toX;
                float toY;
                // The drawn segment is centred on the pivot and extends length in both directions
                // along the line.
                if (this.startPoint.x == this.endPoint.x) {
                    fromX = pivot.x;
                    fromY = pivot.y + length;
                    toY = pivot.y - length;
                    toX = fromX;
                } else if (this.startPoint.y == this.endPoint.y) {
                    fromY = pivot.y;
                    toX = pivot.x - length;
                    fromX = pivot.x + length;
                    toY = fromY;
                } else {
                    // cos(atan(slope)) is the x component of a unit step along the line, so dx
                    // moves length units along it; y values come from the line equation, not from
                    // the pivot.
                    float dx = (float) (Math.cos(Math.atan(this.slope)) * length);
                    fromX = pivot.x + dx;
                    toX = pivot.x - dx;
                    fromY = this.slope * fromX + this.offset;
                    toY = this.slope * toX + this.offset;
                }
                ((GlCanvas) target).drawLine(this.bounds.width() * ((fromX - 1.0f) / 2.0f + 1.0f), this.bounds.height() * (-(fromY - 1.0f) / 2.0f), this.bounds.width() * ((toX - 1.0f) / 2.0f + 1.0f), this.bounds.height() * (-(toY - 1.0f) / 2.0f), this.drawParams);
            }
        } else if (progress <= threshold + 0.4f + 0.3f) {
            // Second phase: the band around the line opens, holds, then opens further
            float spread = progress < threshold + 0.2f ? (progress - threshold) / 0.4f : progress <= (0.2f + threshold) + 0.3f ? 0.5f : (progress - 0.3f - threshold) / 0.4f;
            float min = Math.min(this.bounds.width(), this.bounds.height());
            // The stroke margin is converted to clip units by dividing by the smaller view side;
            // example: scaledSize 10 on a 1000 px side adds 0.04 to radius before scaling by
            // spread.
            float halfWidth = (this.scaledSize * 4.0f / min + this.radius) * spread;
            // In mode 1 the band is centred on the already shifted line, where the first phase
            // left it.
            float center = this.curlMode == 0 ? this.offset : this.offset + (this.extraOffset * 1.0f);
            this.upperEdge = center + halfWidth;
            this.lowerEdge = center - halfWidth;
            // The quad is drawn before the edge lines, so the edges stay visible on top of it.
            drawShadowQuad(target);
            drawEdge(target, this.upperEdge);
            drawEdge(target, this.lowerEdge);
        } else {
            // After the band has fully opened, only the quad is drawn.
            drawShadowQuad(target);
        }
    }

    /**
     * Draws a line parallel to the main line at the given offset; for a vertical line the offset
     * is an x value, otherwise it is a y value or a y-intercept.
     */
    public final void drawEdge(DrawTarget target, float edge) {
        float fromX;
        float fromY;
        float toY;
        float toX;
        if (this.startPoint.x == this.endPoint.x) {
            fromY = this.startPoint.y;
            toY = this.endPoint.y;
            fromX = edge;
            toX = edge;
        } else if (this.startPoint.y != this.endPoint.y) {
            // Sloped edges run from x = -3 to 3, beyond the -1..1 square, so the line crosses the
            // whole view at any offset inside the band.
            fromX = -3.0f;
            toX = 3.0f;
            float slopedY = (this.slope * 3.0f) + edge;
            fromY = edge + (this.slope * (-3.0f));
            toY = slopedY;
        } else {
            fromY = edge;
            toY = edge;
            float leftX = this.startPoint.x;
            toX = this.endPoint.x;
            fromX = leftX;
        }
        ((GlCanvas) target).drawLine(this.bounds.width() * ((fromX - 1.0f) / 2.0f + 1.0f), this.bounds.height() * (-(fromY - 1.0f) / 2.0f), this.bounds.width() * ((toX - 1.0f) / 2.0f + 1.0f), this.bounds.height() * (-(toY - 1.0f) / 2.0f), this.drawParams);
    }

    /**
     * Draws one four-vertex textured quad covering bounds with the shader program; nothing is
     * drawn unless the texture frame binds.
     */
    public final void drawShadowQuad(DrawTarget target) {
        if (this.textureFrame != null && this.textureFrame.bind(target)) {
            if (!this.quadReady && !this.bounds.isEmpty()) {
                // The vertex and texture buffers, the program and the blend function are set up
                // once per ShadowProgram; later calls only refresh the viewport.
                if (!this.shadowProgram.initialized) {
                    ShadowProgram program = this.shadowProgram;
                    program.vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    program.vertexBuffer.put(ShadowProgram.VERTICES).position(0);
                    program.texCoordBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    program.texCoordBuffer.put(ShadowProgram.TEX_COORDS).position(0);
                    program.createProgram();
                    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    program.initialized = true;
                }
                this.shadowProgram.viewport.set((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom);
                this.quadReady = true;
            }
            if (this.quadReady) {
                GlCanvas glCanvas = (GlCanvas) target;
                // Unbinds any array buffer so the client-side FloatBuffers below are read as
                // vertex data; the canvas buffer is rebound at the end.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                GlCanvas.checkGlError();
                ShadowProgram program = this.shadowProgram;
                float slope = this.slope;
                float upperEdge = this.upperEdge;
                float lowerEdge = this.lowerEdge;
                boolean slanted = this.slanted;
                // Both edges share the line's slope and differ only in offset; the slanted flag
                // tells the shader how to read them.
                program.upperSlope = slope;
                program.upperOffset = upperEdge;
                program.lowerSlope = slope;
                program.lowerOffset = lowerEdge;
                program.slanted = slanted;
                int glTextureId = this.textureFrame.texture.id;
                Rect visibleRect = this.textureFrame.sourceRect;
                RectF textureRect = new RectF(this.textureFrame.cropRect);
                RectF viewBounds = this.bounds;
                if (program.initialized) {
                    MiscHelpers.checkGlError();
                    if (!GLES20.glIsProgram(program.program)) {
                        // The program is rebuilt if the GL context no longer recognises it.
                        program.createProgram();
                    }
                    GLES20.glUseProgram(program.program);
                    GLES20.glUniform1f(program.upperSlopeHandle, program.upperSlope);
                    GLES20.glUniform1f(program.upperOffsetHandle, program.upperOffset);
                    GLES20.glUniform1f(program.lowerSlopeHandle, program.lowerSlope);
                    GLES20.glUniform1f(program.lowerOffsetHandle, program.lowerOffset);
                    GLES20.glUniform1i(program.slantedHandle, program.slanted ? 1 : 0);
                    program.tempRect.set(-1.0f, -1.0f, 1.0f, 1.0f);
                    // Scales the -1..1 square about (-1,-1) by the ratio of bounds to viewport and
                    // shifts it by their offset; when bounds equals the viewport the square stays
                    // -1..1.
                    float scaleX = viewBounds.width() / program.viewport.width();
                    float scaleY = viewBounds.height() / program.viewport.height();
                    float transX = ((viewBounds.left - program.viewport.left) / program.viewport.width()) * 2.0f;
                    float transY = ((viewBounds.top - program.viewport.top) / program.viewport.height()) * 2.0f;
                    program.matrix.reset();
                    program.matrix.setScale(scaleX, scaleY, -1.0f, -1.0f);
                    program.matrix.postTranslate(transX, transY);
                    program.matrix.mapRect(program.tempRect);
                    // Negating top and bottom turns the mapped rectangle into GL's y-up
                    // orientation before the vertices are written.
                    program.tempRect.set(program.tempRect.left, -program.tempRect.top, program.tempRect.right, -program.tempRect.bottom);
                    // Vertex order bottom-left, bottom-right, top-left, top-right matches the
                    // four-vertex triangle strip drawn below.
                    program.coords[0] = program.tempRect.left;
                    program.coords[1] = program.tempRect.bottom;
                    program.coords[2] = program.tempRect.right;
                    program.coords[3] = program.tempRect.bottom;
                    program.coords[4] = program.tempRect.left;
                    program.coords[5] = program.tempRect.top;
                    program.coords[6] = program.tempRect.right;
                    program.coords[7] = program.tempRect.top;
                    program.vertexBuffer.put(program.coords);
                    FloatBuffer vertexBuffer = program.vertexBuffer;
                    program.tempRect.set(0.0f, 0.0f, 1.0f, 1.0f);
                    // Maps the unit texture square to the crop rectangle relative to the source
                    // rectangle; equal rectangles leave it at 0..1.
                    float scaleX2 = textureRect.width() / visibleRect.width();
                    float scaleY2 = textureRect.height() / visibleRect.height();
                    float transX2 = (textureRect.left - visibleRect.left) / visibleRect.width();
                    float transY2 = (textureRect.top - visibleRect.top) / visibleRect.height();
                    program.matrix.reset();
                    program.matrix.setScale(scaleX2, scaleY2, 0.0f, 0.0f);
                    program.matrix.postTranslate(transX2, transY2);
                    program.matrix.mapRect(program.tempRect);
                    program.tempRect.set(program.tempRect.left, -program.tempRect.top, program.tempRect.right, -program.tempRect.bottom);
                    // The two set calls together swap top and bottom; with an identity mapping the
                    // bottom vertices get v = 1 and the top vertices v = 0, so row 0 of the
                    // texture lands at the top of the quad.
                    program.tempRect.set(program.tempRect.left, -program.tempRect.bottom, program.tempRect.right, -program.tempRect.top);
                    program.coords[0] = program.tempRect.left;
                    program.coords[1] = program.tempRect.top;
                    program.coords[2] = program.tempRect.right;
                    program.coords[3] = program.tempRect.top;
                    program.coords[4] = program.tempRect.left;
                    program.coords[5] = program.tempRect.bottom;
                    program.coords[6] = program.tempRect.right;
                    program.coords[7] = program.tempRect.bottom;
                    program.texCoordBuffer.put(program.coords);
                    FloatBuffer textureBuffer = program.texCoordBuffer;
                    if (program.blendDisabled) {
                        GLES20.glDisable(GLES20.GL_BLEND);
                    } else {
                        GLES20.glEnable(GLES20.GL_BLEND);
                    }
                    vertexBuffer.position(0);
                    GLES20.glVertexAttribPointer(program.positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
                    GLES20.glEnableVertexAttribArray(program.positionHandle);
                    textureBuffer.position(0);
                    GLES20.glVertexAttribPointer(program.texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
                    GLES20.glEnableVertexAttribArray(program.texCoordHandle);
                    // A texture id of -1 skips binding, leaving whatever texture is current.
                    if (glTextureId != -1) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glTextureId);
                        GLES20.glUniform1i(program.textureHandle, 0);
                    }
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                    GLES20.glDisableVertexAttribArray(program.positionHandle);
                    GLES20.glDisableVertexAttribArray(program.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    // Blending is switched off after every draw, whichever state blendDisabled
                    // chose.
                    GLES20.glDisable(GLES20.GL_BLEND);
                }
                // Restores the canvas's own vertex buffer so its later line drawing finds its
                // state unchanged.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, glCanvas.vertexBufferId);
                GlCanvas.checkGlError();
            }
        }
    }

    /**
     * Also rebuilds the paint and derives slope, offset and radius, which both constructors rely
     * on before the first frame.
     */
    public final void setPoints(float startX, float startY, float endX, float endY) {
        this.startPoint = new PointF(startX, startY);
        this.endPoint = new PointF(endX, endY);
        this.slanted = startX != endX;
        LinePaint paint = new LinePaint();
        paint.strokeWidth = 1.0f;
        this.drawParams = paint;
        // -1 is the packed ARGB value for opaque white.
        paint.color = -1;
        this.scaledSize = (int) (ScreenMetrics.instance.density() * 5.0f + 0.5f);
        this.drawParams.strokeWidth = this.scaledSize;
        if (this.startPoint.x == this.endPoint.x) {
            this.slope = 0.0f;
            this.offset = this.startPoint.x;
        } else if (this.startPoint.y == this.endPoint.y) {
            this.slope = 0.0f;
            this.offset = this.startPoint.y;
        } else {
            this.slope = (this.endPoint.y - this.startPoint.y) / (this.endPoint.x - this.startPoint.x);
            // This equals endPoint.y - slope * endPoint.x, the y-intercept; example: start (-1,-1)
            // and end (1,1) give slope 1 and offset 0.
            this.offset = ((this.endPoint.y * this.endPoint.x) - (this.startPoint.y * this.endPoint.x)) / (this.startPoint.x - this.endPoint.x) + this.endPoint.y;
        }
        // Largest distance from the line to the corners of the -1..1 square
        float x = this.startPoint.x;
        float x1 = this.endPoint.x;
        if (x == x1) {
            if (this.curlMode != 0) {
                x += this.extraOffset;
            }
            // Example: a vertical line at x 0.2 is 1.2 from the left edge and 0.8 from the right,
            // so radius is 1.2.
            this.radius = Math.max(Math.abs(x - -1.0f), Math.abs(1.0f - x));
        } else {
            float y = this.startPoint.y;
            float y1 = this.endPoint.y;
            if (y == y1) {
                if (this.curlMode != 0) {
                    y += this.extraOffset;
                }
                this.radius = Math.max(Math.abs(y - -1.0f), Math.abs(1.0f - y));
            } else {
                // Line written as lineA * x + lineB * y + lineC = 0
                float lineA;
                float lineB;
                float lineC;
                if (this.curlMode == 0) {
                    lineA = y1 - y;
                    lineB = x - x1;
                    // Mode 0 builds the line from the two endpoints; mode 1 rewrites y = slope * x
                    // + offset + extraOffset as slope * x - y + c = 0.
                    lineC = x1 * y - x * y1;
                } else {
                    lineA = this.slope;
                    lineC = this.offset + this.extraOffset;
                    lineB = -1.0f;
                }
                float norm = (float) Math.sqrt(lineB * lineB + lineA * lineA);
                float negA = lineA * -1.0f;
                float posB = lineB * 1.0f;
                // The four distances are from the corners (-1,1), (1,1), (1,-1) and (-1,-1), in
                // that order.
                float topLeft = Math.abs(negA + posB + lineC) / norm;
                float posA = lineA * 1.0f;
                float topRight = Math.abs(posB + posA + lineC) / norm;
                float negB = lineB * -1.0f;
                float bottomRight = Math.abs(posA + negB + lineC) / norm;
                float bottomLeft = Math.abs(negA + negB + lineC) / norm;
                float max = Math.max(Math.max(Math.max(topLeft, topRight), bottomRight), bottomLeft);
                float slope = this.slanted ? this.slope : 1.0f;
                float cornerOffset;
                float farthest;
                // farthest is the intercept of the parallel line through the farthest corner;
                // example: through (-1,1) it is 1 + slope.
                if (max == topLeft) {
                    cornerOffset = slope * -1.0f;
                    farthest = 1.0f - cornerOffset;
                } else if (max != topRight) {
                    farthest = -1.0f - (max == bottomRight ? slope * 1.0f : slope * -1.0f);
                } else {
                    cornerOffset = slope * 1.0f;
                    farthest = 1.0f - cornerOffset;
                }
                // Radius is measured as an intercept difference, matching how edge offsets are
                // stored; example: the line y = x has farthest corner (-1,1), intercept 2 and
                // offset 0, so radius is 2.
                this.radius = Math.abs(farthest - (this.offset + this.extraOffset));
            }
        }
        this.shadowProgram.blendDisabled = false;
    }
}
