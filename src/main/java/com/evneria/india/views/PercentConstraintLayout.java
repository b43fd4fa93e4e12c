/*
 * Constrains this layout's width to a fixed fraction of the device width, whatever the parent
 * offers.
 */
package com.evneria.india.views;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.evneria.india.App;

public class PercentConstraintLayout extends ConstraintLayout {
    public PercentConstraintLayout(Context context) {
        super(context);
    }

    public PercentConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


      @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the width spec with exactly 55% of the stored device width, so 1080 px gives
        // 594 px. The height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) (App.dataManager.getDeviceWidth() * .55), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
