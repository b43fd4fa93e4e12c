/*
 * Captures List<String> for Gson serialization.
 */
package com.evneria.india.dao.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class PhotosTypeConverter$1 extends TypeToken<List<String>> {
    PhotosTypeConverter$1() {
    }
}
