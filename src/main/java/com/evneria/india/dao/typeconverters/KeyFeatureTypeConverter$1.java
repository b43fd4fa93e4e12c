/*
 * Captures List<KeyFeature> with its element type for Gson serialization.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.KeyFeature;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class KeyFeatureTypeConverter$1 extends TypeToken<List<KeyFeature>> {
    KeyFeatureTypeConverter$1() {
    }
}
