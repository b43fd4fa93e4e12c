/*
 * Captures List<String> for Gson parsing.
 */
package com.evneria.india.dao.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class PhotosTypeConverter$2 extends TypeToken<List<String>> {
    PhotosTypeConverter$2() {
    }
}
