package com.evneria.india.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Round colour swatch of a car colour. Metallic colours get a light sheen across the circle.
 */
public class CircleIconImageView extends AppCompatImageView {

    /**
     * Outline that keeps white and very light swatches visible on a white background.
     */
    private static final int OUTLINE_COLOR = Color.LTGRAY;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sheenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean metallic;

    public CircleIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
        sheenPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(OUTLINE_COLOR);
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Colour as "#RRGGBB" (or "#AARRGGBB"). A value that does not parse leaves the circle
     * transparent, with only its outline drawn.
     */
    public void setCircleData(String hexColor, boolean metallic) {
        int color;
        try {
            color = Color.parseColor(hexColor);
        } catch (IllegalArgumentException e) {
            color = Color.TRANSPARENT;
        }
        fillPaint.setColor(color);
        this.metallic = metallic;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sheenPaint.setShader(new LinearGradient(0, 0, w, h,
                new int[]{Color.argb(140, 255, 255, 255), Color.TRANSPARENT, Color.argb(60, 0, 0, 0)},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - outlinePaint.getStrokeWidth();
        if (radius > 0) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            if (metallic) {
                canvas.drawCircle(cx, cy, radius, sheenPaint);
            }
            canvas.drawCircle(cx, cy, radius, outlinePaint);
        }
        super.onDraw(canvas);
    }
}
