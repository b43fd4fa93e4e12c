/*
 * Contract for setting the toolbar title and colors, either one at a time or together in one call.
 */
package com.evneria.india.interfaces;

import android.support.annotation.ColorInt;

/**
 * Used to update the toolbar.
 */
public interface IToolbarHolder {
    void setTitle(String id);

    void setColor(@ColorInt int color);

    void setTitleColor(@ColorInt int color);

    void updateToolbar(@ColorInt int color, String id);

    /**
     * Like the two-argument overload, but it also takes the title's text color.
     */
    void updateToolbar(@ColorInt int bgColor, String title, @ColorInt int textColor);
}
