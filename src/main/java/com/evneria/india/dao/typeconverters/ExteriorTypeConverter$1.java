/*
 * Captures List<Exterior> with its element type for Gson serialization.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.Exterior;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ExteriorTypeConverter$1 extends TypeToken<List<Exterior>> {
    ExteriorTypeConverter$1() {
    }
}
