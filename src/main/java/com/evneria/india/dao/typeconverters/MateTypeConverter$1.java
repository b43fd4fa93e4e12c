/*
 * Captures List<String> for Gson serialization.
 */
package com.evneria.india.dao.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MateTypeConverter$1 extends TypeToken<List<String>> {
    MateTypeConverter$1() {
    }
}
