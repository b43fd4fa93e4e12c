/*
 * Tab colorizer that picks from its color array by position modulo its length, so with three
 * colors, tab 4 gets the second color.
 */
package unnamed;

import com.evneria.india.util.tabs.SlidingTabLayout;

final class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {
    private int[] indicatorColors;

    DefaultTabColorizer() {
    }

    @Override
    public final int getIndicatorColor(int position) {
        return this.indicatorColors[position % this.indicatorColors.length];
    }

    final void setIndicatorColors(int... colors) {
        this.indicatorColors = colors;
    }
}
