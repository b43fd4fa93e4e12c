/*
 * Captures List<BaseMediaModel> as a full generic type, given to Gson when parsing JSON.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.BaseMediaModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BaseMediaModelTypeConverter$2 extends TypeToken<List<BaseMediaModel>> {
    BaseMediaModelTypeConverter$2() {
    }
}
