/*
 * Captures List<KeyFeature> with its element type for Gson parsing.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.KeyFeature;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class KeyFeatureTypeConverter$2 extends TypeToken<List<KeyFeature>> {
    KeyFeatureTypeConverter$2() {
    }
}
