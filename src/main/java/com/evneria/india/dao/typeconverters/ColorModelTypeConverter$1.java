/*
 * Captures List<ColorModel> with its element type for Gson serialization.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.ColorModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ColorModelTypeConverter$1 extends TypeToken<List<ColorModel>> {
    ColorModelTypeConverter$1() {
    }
}
