package com.evneria.india.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Step indicator of the sell-car flow: a row of dots, one per step, with the dots up to the
 * current step filled. It is not tied to a pager; the screen moves it as the steps change.
 */
public class FakeIndicatorView extends View {

    /**
     * Steps of the flow: car details, inspection schedule, confirmation.
     */
    private static final int ITEM_COUNT = 3;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int selectedItem;

    public FakeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        boolean hasAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        activePaint.setColor(hasAccent ? accent.data : Color.DKGRAY);
        inactivePaint.setColor(Color.LTGRAY);
    }

    /**
     * Positions outside the steps are clamped to the first or last one.
     */
    public void setSelectedItem(int position) {
        selectedItem = Math.max(0, Math.min(ITEM_COUNT - 1, position));
        invalidate();
    }

    public void moveNext() {
        setSelectedItem(selectedItem + 1);
    }

    public void moveBack() {
        setSelectedItem(selectedItem - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cellWidth = width / (float) ITEM_COUNT;
        float radius = Math.min(cellWidth, height) / 4f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < ITEM_COUNT; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            canvas.drawCircle(cx, cy, radius, i <= selectedItem ? activePaint : inactivePaint);
        }
    }
}
