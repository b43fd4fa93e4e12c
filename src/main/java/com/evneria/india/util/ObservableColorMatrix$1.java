/*
 * Float property accessor that reads and writes an ObservableColorMatrix's saturation, so
 * animations can drive it by name.
 */
package com.evneria.india.util;

final class ObservableColorMatrix$1 extends AnimUtil.FloatProp {
    ObservableColorMatrix$1(String name) {
        super(name);
    }

    @Override
    public final void set(Object object, float value) {
        ObservableColorMatrix observableColorMatrix = (ObservableColorMatrix) object;
        float f = value;
        // Calling setSaturation updates both the stored value and the matrix itself.
        observableColorMatrix.setSaturation(f);
    }

    @Override
    public final float get(Object object) {
        return ((ObservableColorMatrix) object).getSaturation();
    }
}
