/*
 * Captures List<MainImage> as a full generic type, given to Gson when writing JSON.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.uc.MainImage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ListMainImageTypeConverter$1 extends TypeToken<List<MainImage>> {
    ListMainImageTypeConverter$1() {
    }
}
