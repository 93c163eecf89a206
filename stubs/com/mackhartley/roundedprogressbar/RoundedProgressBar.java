// Stand-in for RoundedProgressBar (com.mackhartley:roundedprogressbar, not served): a plain view
// that draws a rounded track, the filled share and the percentage; no animation.
package com.mackhartley.roundedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey rounded track, a purple fill sized to the percentage (40 on a 200 px wide view
 * fills 80 px) and the truncated percentage as text; unlike the library, it ignores XML style
 * attributes.
 */
public class RoundedProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double progressPercentage;

    public RoundedProgressBar(Context context) {
        this(context, null);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.rgb(0x7B, 0x3F, 0xE4));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the filled share, clamped to 0..100; shouldAnimate is accepted, the bar jumps. */
    public void setProgressPercentage(double percentage, boolean shouldAnimate) {
        progressPercentage = Math.max(0d, Math.min(100d, percentage));
        invalidate();
    }

    public double getProgressPercentage() {
        return progressPercentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.set(0, 0, (float) (width * progressPercentage / 100d), height);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        textPaint.setTextSize(height * 0.6f);
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText((int) progressPercentage + "%", width / 2f, baseline, textPaint);
    }
}
