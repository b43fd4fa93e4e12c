package com.evneria.india.util;

import android.graphics.ColorMatrix;
import android.util.Property;

/**
 * ColorMatrix cannot report the saturation it was set to, so this keeps a copy that animators read
 * through SATURATION.
 */
public class ObservableColorMatrix extends ColorMatrix {

    /*
     * the simplest implementation of Property for a simple float field
     * called 'saturation' on ObservableColorMatrix
     */
    public static final Property<ObservableColorMatrix, Float> SATURATION =
            AnimUtil.createFloatProperty(new ObservableColorMatrix$1("saturation"));

    /**
     * 1 is identity saturation, matching a fresh ColorMatrix.
     */
    private float saturation = 1f;

    final float getSaturation() {
        return this.saturation;
    }

    @Override
    public void setSaturation(float saturation) {
        // Other ColorMatrix setters do not update this field; only this method keeps it and the
        // matrix in step.
        this.saturation = saturation;
        super.setSaturation(saturation);
    }
}
