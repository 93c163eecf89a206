/*
 * Builds and updates the background drawable of a MaterialButton from stored shape, inset, stroke,
 * tint and ripple settings. updateBackground assembles a ripple around an inset stack of a stroke
 * layer and a filled background layer, with a third shape as the ripple mask, and installs it on
 * the button. getShapeLayer and getMaskLayer find those pieces again in layerDrawable.
 * updateStroke and the newer-API path of updateShapeAppearance patch the existing layers in place,
 * so they change no drawable until updateBackground has run once.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.gms.internal.ads.MiscHelpers;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonAccess;

import ripple.CompatRippleDrawable;
import com.google.android.material.ripple.RippleUtils;
import ripple.RippleState;
import com.google.android.material.shape.ShapeAppearanceModel;
import shape.ShapeAppearanceDrawable;
import com.google.android.material.shape.Shapeable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public final class ButtonBackgroundHelper {
    /**
     * Set to true in the static block, so getShapeLayer always unwraps the ripple's inset content
     * and updateBackground takes the RippleDrawable branch.
     */
    public static final boolean isModernApi;
    /**
     * True on API 22 and below, where updateShapeAppearance rebuilds the whole background instead
     * of reshaping the layers.
     */
    public static final boolean isApi22OrLower;

    public final MaterialButton button;

    public ShapeAppearanceModel shapeAppearance;

    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;

    public int cornerRadius;
    public int strokeWidth;
    public int elevation;

    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;

    public boolean drawSurfaceStroke = false;
    /**
     * When true, updateInsets and the old-API path of updateShapeAppearance leave the background
     * drawable alone.
     */
    public boolean isCustomBackground = false;
    public boolean isCheckable = false;
    public boolean isPadded;
    public PorterDuff.Mode backgroundTintMode;

    /**
     * The drawable that updateBackground last built, a RippleDrawable on the modern path; it is
     * null before the first build.
     */
    public LayerDrawable layerDrawable;
    public Drawable maskDrawable;


    static {
        int sdkVersion = Build.VERSION.SDK_INT;
        isModernApi = true;
        isApi22OrLower = sdkVersion <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }


    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        shapeAppearance = shapeAppearanceModel;
    }


    /**
     * Returns layer 2 when there are three or more layers and layer 1 when there are two; in the
     * three-layer stack built by updateBackground, slot 2 is maskDrawable. It returns null before
     * any build or with one layer.
     */
    public final Shapeable getMaskLayer() {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (layerDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) layerDrawable.getDrawable(2);
            }
            return (Shapeable) layerDrawable.getDrawable(1);
        }
        return null;
    }

    // true returns the stroke layer (index 0), false the background layer (index 1)
    public final ShapeAppearanceDrawable getShapeLayer(boolean strokeLayer) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (isModernApi) {
                // Layer 0 of the ripple is the InsetDrawable around the stroke/background
                // LayerDrawable, so two unwraps reach the shape.
                return (ShapeAppearanceDrawable) ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!strokeLayer ? 1 : 0);
            }
            return (ShapeAppearanceDrawable) layerDrawable.getDrawable(!strokeLayer ? 1 : 0);
        }
        return null;
    }


    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;
        if (isApi22OrLower && !isCustomBackground) {
            // Setting a new background can change the view's padding, so the relative padding is
            // saved first and restored after the rebuild.
            int start = ViewCompat.getPaddingStart(button);
            int top = button.getPaddingTop();
            int end = ViewCompat.getPaddingEnd(button);
            int bottom = button.getPaddingBottom();

            updateBackground();

            ViewCompat.setPaddingRelative(button, start, top, end, bottom);
        } else {
            // The same model is pushed into the background, stroke and mask layers, and missing
            // layers are skipped, so before any build this only stores the model.
            if (getShapeLayer(false) != null) {
                getShapeLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getShapeLayer(true) != null) {
                getShapeLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getMaskLayer() != null) {
                getMaskLayer().setShapeAppearanceModel(shapeAppearanceModel);
            }
        }
    }

    public final void updateInsets(int top, int bottom) {
        int start = ViewCompat.getPaddingStart(button);
        int topPadding = button.getPaddingTop();
        int end = ViewCompat.getPaddingEnd(button);
        int bottomPadding = button.getPaddingBottom();

        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        if (!isCustomBackground) updateBackground();

        // Padding shifts by each inset's change; e.g. top padding 20 with insetTop going from 4 to
        // 10 becomes 20 + 10 - 4 = 26.
        ViewCompat.setPaddingRelative(button, start, topPadding + insetTop - oldInsetTop, end, bottomPadding + insetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        ShapeAppearanceDrawable background = new ShapeAppearanceDrawable(shapeAppearance);

        background.initWithContext(button.getContext());
        // The filled layer carries backgroundTint, and backgroundTintMode only when it is set; a
        // null mode leaves the drawable's mode unchanged.
        DrawableCompat.setTintList(background, backgroundTint);

        if (backgroundTintMode != null)
            DrawableCompat.setTintMode(background, backgroundTintMode);

        background.state.strokeWidth = strokeWidth;
        background.invalidateSelf();
        // Colors are compared by reference, and onStateChange resolves the new stroke color
        // against the drawable's current state.
        if (background.state.strokeColor != strokeColor) {
            background.state.strokeColor = strokeColor;
            background.onStateChange(background.getState());
        }

        ShapeAppearanceDrawable stroke = new ShapeAppearanceDrawable(shapeAppearance);
        // The stroke layer has a transparent fill and draws only its outline. The outline uses a
        // theme color looked up by a fixed attribute id when drawSurfaceStroke is set, and is
        // transparent otherwise.
        stroke.setTint(Color.TRANSPARENT);
        int strokeTint = drawSurfaceStroke ? MiscHelpers.getThemeColor(button, 2130968840) : Color.TRANSPARENT;
        stroke.state.strokeWidth = strokeWidth;
        stroke.invalidateSelf();
        ColorStateList strokeTintList = ColorStateList.valueOf(strokeTint);
        if (stroke.state.strokeColor != strokeTintList) {
            stroke.state.strokeColor = strokeTintList;
            stroke.onStateChange(stroke.getState());
        }

        Drawable drawable;
        if (isModernApi) {
            Drawable content = new ShapeAppearanceDrawable(shapeAppearance);
            maskDrawable = content;
            // The mask is tinted opaque white so the ripple is clipped to the full button shape.
            DrawableCompat.setTint(content, Color.WHITE);

            // The insets shrink the stroke and background inside the ripple's bounds, and stroke
            // is listed first so background draws over it.
            RippleDrawable ripple = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{stroke, background}), insetLeft, insetTop, insetRight, insetBottom), maskDrawable);
            drawable = ripple;
            layerDrawable = ripple;
        } else {
            RippleState maskState = new RippleState();
            maskState.delegate = new ShapeAppearanceDrawable(shapeAppearance);
            maskState.drawRipple = false;
            maskDrawable = new CompatRippleDrawable(maskState);

            DrawableCompat.setTintList(maskDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            layerDrawable = new LayerDrawable(new Drawable[]{stroke, background, maskDrawable});

            drawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }

        MaterialButtonAccess.setInternalBackground(button, drawable);

        // Elevation goes to the newly installed background layer, which is found again through
        // layerDrawable.
        background = getShapeLayer(false);
        if (background != null) {
            background.applyElevation(elevation);
        }
    }


    public final void updateStroke() {
        // Only width and color change on the existing layers; with no prior updateBackground, or
        // no background layer, it returns without changing anything.
        ShapeAppearanceDrawable background = getShapeLayer(false);
        ShapeAppearanceDrawable stroke = getShapeLayer(true);
        if (background != null) {
            background.state.strokeWidth = strokeWidth;
            background.invalidateSelf();
            if (background.state.strokeColor != strokeColor) {
                background.state.strokeColor = strokeColor;
                background.onStateChange(background.getState());
            }

            if (stroke != null) {
                int strokeTint = drawSurfaceStroke ? MiscHelpers.getThemeColor(button, 2130968840) : Color.TRANSPARENT;
                stroke.state.strokeWidth = strokeWidth;
                stroke.invalidateSelf();
                ColorStateList strokeTintList = ColorStateList.valueOf(strokeTint);
                if (stroke.state.strokeColor != strokeTintList) {
                    stroke.state.strokeColor = strokeTintList;
                    stroke.onStateChange(stroke.getState());
                }
            }
        }
    }


}
