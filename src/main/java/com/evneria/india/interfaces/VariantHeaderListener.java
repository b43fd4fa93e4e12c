/*
 * Contract for a variant header that sets up a color pager and its position, sets a parallax
 * image, scrolls to the top and opens an on-road price dialog.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ColorModel;

import java.util.List;

public interface VariantHeaderListener {
    void setUpViewPager(List<ColorModel> colorList);

    void setPagerPosition(int colorPosition);

    void scrollToTop();

    void setParallaxImage(String imagePath, boolean isWideScreen);

    boolean areColorsWide(int position);

    void showOnRoadPriceDialog();
}
