/*
 * Tab strip container that draws a colored selection indicator under its child tabs, plus a bottom
 * border. onPageScrolled stores the current tab and the fractional offset and requests a redraw.
 * onDraw then slides the indicator between the current and next tab and blends their colors, using
 * the custom colorizer when one is set and the default one otherwise. Setting explicit indicator
 * colors clears any custom colorizer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.evneria.india.util.tabs.SlidingTabLayout;

public final class TabIndicatorView extends LinearLayout {
    private final     int    bottomBorderThickness;
    private final     Paint  bottomBorderPaint;
    private final     int    indicatorThickness;
    private        int             selectedPosition;
    private        float           positionOffset;
    private        SlidingTabLayout.TabColorizer customColorizer;
    private final   int            selectedColor;
    private     final DefaultTabColorizer defaultColorizer;
    private final Paint             indicatorPaint;

    public TabIndicatorView(Context context) {
        super(context, null);
        this.setWillNotDraw(false);
        // Density converts the dp sizes below into pixels.
        float density = this.getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        // The border color is the theme's foreground color with its alpha replaced by 38 of 255,
        // about 15% opacity.
        this.selectedColor = getBorderColor(outValue.data);
        this.defaultColorizer = new DefaultTabColorizer();
        this.defaultColorizer.setIndicatorColors(Color.parseColor("#d6422b"));
        // 0 dp times density gives a border thickness of 0 px.
        this.bottomBorderThickness = (int) (0.0F * density);
        this.bottomBorderPaint = new Paint();
        this.bottomBorderPaint.setColor(this.selectedColor);
        // The indicator is 3 dp tall, for example 9 px at density 3.0.
        this.indicatorThickness = (int) (density * 3.0F);
        indicatorPaint = new Paint();
    }

    public final void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customColorizer = customTabColorizer;
        this.invalidate();
    }

    public final void setSelectedIndicatorColors(int... colors) {
        this.customColorizer = null;
        this.defaultColorizer.setIndicatorColors(colors);
        this.invalidate();
    }

    final void onPageScrolled(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        this.invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        int height = this.getHeight();
        int childCount = this.getChildCount();
        SlidingTabLayout.TabColorizer tabColorizer = this.customColorizer != null ? this.customColorizer : defaultColorizer;
        if (childCount > 0) {
            View selectedTitle = this.getChildAt(this.selectedPosition);
            int selectedLeft = selectedTitle.getLeft();
            int selectedRight = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(this.selectedPosition);
            // Interpolation happens only while moving toward a following tab; the last tab has no
            // next tab to blend with.
            if (this.positionOffset > 0.0F && this.selectedPosition < this.getChildCount() - 1) {
                int nextColor = tabColorizer.getIndicatorColor(this.selectedPosition + 1);
                if (color != nextColor)
                    color = blendColors(nextColor, color, this.positionOffset);

                        // Draw the selection partway between the tabs
                View nextTitle = this.getChildAt(this.selectedPosition + 1);
                // Edges are interpolated linearly: at offset 0.25, with a current left of 0 and a
                // next left of 200, the indicator starts at 50.
                selectedLeft = (int) (this.positionOffset * (float) nextTitle.getLeft() + (1.0F - this.positionOffset) * (float) selectedLeft);
                selectedRight = (int) (this.positionOffset * (float) nextTitle.getRight() + (1.0F - this.positionOffset) * (float) selectedRight);
            }
            indicatorPaint.setColor(color);
            canvas.drawRect((float) selectedLeft, (float) (height - this.indicatorThickness), (float) selectedRight, (float) height, indicatorPaint);
        }

        // The border spans the full width and is drawn after the indicator.
        canvas.drawRect(0.0F, (float) (height - this.bottomBorderThickness), (float) this.getWidth(), (float) height, this.bottomBorderPaint);
    }

    private static int getBorderColor(int color) { return Color.argb(38, Color.red(color), Color.green(color), Color.blue(color)); }

    /**
     * Weights each channel, with ratio going to color1: ratio 0.25 between a red of 200 and a red
     * of 100 gives 0.25*200+0.75*100=125. Alpha is dropped, so the result is opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = ((float) Color.red(color1) * ratio) + ((float) Color.red(color2) * inverseRatio);
        float g = ((float) Color.green(color1) * ratio) + ((float) Color.green(color2) * inverseRatio);
        float b = ((float) Color.blue(color1) * ratio) + ((float) Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

}
