package com.google.android.gms.internal.ads;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.media.TransitionType;
import app.render.SingleBitmapSegment;
import app.render.PageCurl;
import movie.SlideshowMovie;
import segments.MovieSegment;
import segments.FitCenterSegment;
import segments.GradientTransferSegment;
import segments.MoveTransitionSegment;
import segments.ScaleTransitionSegment;

/**
 * Unrelated helpers under one name: the server-reply decoder, a GL error check, a theme colour
 * lookup, the measurement config source, and the slideshow movie factory.
 */
public final class MiscHelpers {
    /** The measurement config source; null until one is set, so flags resolve to their defaults. */
    public static Object measurementConfigSource;

    private MiscHelpers() {
    }

    /**
     * Decodes a reply's "ResponseData" into JSON text. The content server sends the JSON Base64
     * encoded (UTF-8).
     */
    public static String decodeResponseData(Context context, String responseData) {
        // A missing field yields null rather than an empty string.
        if (responseData == null) {
            return null;
        }
        // Base64.DEFAULT accepts line breaks in the input; malformed Base64 throws
        // IllegalArgumentException.
        return new String(Base64.decode(responseData, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Logs any pending GL error. */
    public static void checkGlError() {
        // glGetError returns one pending error flag and clears it, so one call logs at most one
        // error.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            // For example, GL_INVALID_ENUM logs as "glError 0x500".
            Log.e("Nv", "glError 0x" + Integer.toHexString(error));
        }
    }

    /** How long each photo is shown, and how long a transition between two photos lasts (ms). */
    private static final int PHOTO_MS = 1500;
    private static final int TRANSITION_MS = 800;

    /**
     * Builds the slideshow movie of {@code source} for a transition type: each photo is shown
     * fitted on a dark background, with a transition of that type between two photos. The window
     * type opens each photo with page curls instead; types without a transition of their own
     * cross-fade.
     */
    public static SlideshowMovie buildSlideshowMovie(PhotoSource source, TransitionType type) {
        List<MovieSegment> segments = new ArrayList<>();
        // Zero photos give an empty segment list. One photo gives a single segment with no
        // transition.
        int count = source.size();
        if (type == TransitionType.WINDOW) {
            // The window type starts with one 500 ms segment, then adds one page curl per later
            // photo. Curls cycle by i % 4: photos 1, 5 and 9 use the first setup, and photos 4 and
            // 8 the last.
            segments.add(new SingleBitmapSegment(500));
            for (int i = 1; i < count; i++) {
                switch (i % 4) {
                    case 1:
                        segments.add(new PageCurl(2.1f, 1f, 2.1f, -1f, -1.1f));
                        break;
                    case 2:
                        segments.add(new PageCurl(-1f, 1f, 1f, -1f, 0f, 0f));
                        break;
                    case 3:
                        segments.add(new PageCurl(0f, 1f, 0f, -1f, 0f, 1f));
                        break;
                    default:
                        segments.add(new PageCurl(-1f, 0f, 1f, 0f, -1f, 0f));
                        break;
                }
            }
            return new SlideshowMovie(source, segments);
        }
        // Durations add up as photos × 1500 plus (photos − 1) × 800 ms. For 3 photos that is 4500
        // + 1600 = 6100 ms.
        for (int i = 0; i < count; i++) {
            // Opaque ARGB, with 0x32 (50) on each colour channel.
            segments.add(new FitCenterSegment(PHOTO_MS, 0xFF323232));
            // No transition follows the last photo.
            if (i < count - 1) {
                segments.add(transition(type));
            }
        }
        return new SlideshowMovie(source, segments);
    }

    /**
     * Each call builds a new segment, so no transition object is shared between two slots.
     */
    private static MovieSegment transition(TransitionType type) {
        switch (type) {
            case HORIZONTAL_TRANS_LEFT:
                return new MoveTransitionSegment(MoveTransitionSegment.LEFT, TRANSITION_MS);
            case HORIZONTAL_TRANS_RIGHT:
                return new MoveTransitionSegment(MoveTransitionSegment.RIGHT, TRANSITION_MS);
            case VERTICAL_TRANS_UP:
                return new MoveTransitionSegment(MoveTransitionSegment.UP, TRANSITION_MS);
            case VERTICAL_TRANS_DOWN:
                return new MoveTransitionSegment(MoveTransitionSegment.DOWN, TRANSITION_MS);
            case SCALE_IN:
                return new ScaleTransitionSegment(true, TRANSITION_MS);
            case SCALE_OUT:
                return new ScaleTransitionSegment(false, TRANSITION_MS);
            // WINDOW returns before reaching this method, so in practice only the remaining types
            // cross-fade.
            default:
                return new GradientTransferSegment(TRANSITION_MS);
        }
    }

    /** The colour of theme attribute {@code attr} in the view's context. */
    public static int getThemeColor(View view, int attr) {
        // MaterialColors.getColor throws IllegalArgumentException when the theme does not define
        // attr.
        return MaterialColors.getColor(view, attr);
    }

    /** The Java class of a Kotlin class reference (kotlin.jvm.JvmClassMappingKt.getJavaClass). */
    public static Class getJavaClass(kotlin.reflect.KClass kotlinClass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlinClass);
    }
}
