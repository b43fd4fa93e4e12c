/*
 * Captures List<Interior> with its element type for Gson parsing.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.Interior;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class InteriorTypeConverter$2 extends TypeToken<List<Interior>> {
    InteriorTypeConverter$2() {
    }
}
