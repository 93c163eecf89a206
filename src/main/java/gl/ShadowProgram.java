package gl;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

/**
 * The GL program of the page-curl (window) transition: it draws a texture only in the band between
 * two lines, y = slope * x + offset (or, when the lines are not slanted, the vertical lines
 * x = offset), in the quad's -1..1 coordinates. PageCurl fills the buffers and uniforms and draws.
 */
public final class ShadowProgram {
    /** A quad as a triangle strip: bottom-left, bottom-right, top-left, top-right. */
    public static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Pairs match VERTICES in order. t runs from top to bottom, so the image's first row (t = 0)
     * lands at the top of the quad.
     */
    public static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /**
     * The position passes through with no matrix, so the vertex buffer must already hold clip
     * coordinates from -1 to 1.
     */
    private static final String VERTEX_SHADER = ""
            + "attribute vec2 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "varying vec2 vQuadPos;\n"
            + "void main() {\n"
            + "    gl_Position = vec4(aPosition, 0.0, 1.0);\n"
            + "    vTexCoord = aTexCoord;\n"
            // The lines are in the view's -1..1 coordinates, the same as the clip position.
            + "    vQuadPos = aPosition;\n"
            + "}\n";

    /**
     * Fragments outside the band are discarded and leave what is already in the framebuffer. Both
     * bounds are inclusive. If the lower bound is above the upper one at a point, nothing is drawn
     * there.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform float uUpperSlope;\n"
            + "uniform float uUpperOffset;\n"
            + "uniform float uLowerSlope;\n"
            + "uniform float uLowerOffset;\n"
            + "uniform int uSlanted;\n"
            + "varying vec2 vTexCoord;\n"
            + "varying vec2 vQuadPos;\n"
            + "void main() {\n"
            + "    bool inside;\n"
            + "    if (uSlanted == 1) {\n"
            + "        inside = vQuadPos.y <= uUpperSlope * vQuadPos.x + uUpperOffset\n"
            + "                && vQuadPos.y >= uLowerSlope * vQuadPos.x + uLowerOffset;\n"
            + "    } else {\n"
            + "        inside = vQuadPos.x <= uUpperOffset && vQuadPos.x >= uLowerOffset;\n"
            + "    }\n"
            + "    if (!inside) {\n"
            + "        discard;\n"
            + "    }\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";

    /**
     * Set by the caller; createProgram does not set it.
     */
    public boolean initialized;
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    /** The area the quad's clip coordinates are relative to. */
    public final Rect viewport = new Rect();
    public float upperSlope;
    public float upperOffset;
    public float lowerSlope;
    public float lowerOffset;
    /**
     * Sent as the int uSlanted. The shader only tests for 1, so true must go as 1 and false as 0.
     */
    public boolean slanted;
    public boolean blendDisabled;
    public int program;
    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int upperSlopeHandle;
    public int upperOffsetHandle;
    public int lowerSlopeHandle;
    public int lowerOffsetHandle;
    /**
     * uSlanted is an int uniform, so it is set with glUniform1i; a float setter does not apply to
     * it.
     */
    public int slantedHandle;
    // Scratch space for PageCurl's per-frame coordinate mapping.
    public final RectF tempRect = new RectF();
    public final Matrix matrix = new Matrix();
    /**
     * Four x,y pairs, laid out like VERTICES.
     */
    public final float[] coords = new float[8];

    /** Compiles and links the program in the current GL context and looks up its handles. */
    public void createProgram() {
        // Needs a current GL context on this thread. Both shaders are compiled before the program
        // they are attached to.
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            // A failed link is only logged and the method goes on, so the lookups below can return
            // -1.
            Log.e("ShadowProgram", "Link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        // Deleting after the link only flags the shaders; they stay attached and in use until the
        // program is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        upperSlopeHandle = GLES20.glGetUniformLocation(program, "uUpperSlope");
        upperOffsetHandle = GLES20.glGetUniformLocation(program, "uUpperOffset");
        lowerSlopeHandle = GLES20.glGetUniformLocation(program, "uLowerSlope");
        lowerOffsetHandle = GLES20.glGetUniformLocation(program, "uLowerOffset");
        slantedHandle = GLES20.glGetUniformLocation(program, "uSlanted");
    }

    /**
     * Returns the shader handle even when compiling fails; the failure is only logged.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == GLES20.GL_FALSE) {
            Log.e("ShadowProgram", "Compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
