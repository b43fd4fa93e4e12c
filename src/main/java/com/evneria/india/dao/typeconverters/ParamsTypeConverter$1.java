/*
 * Type token for Params, used by Gson when writing JSON.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.uc.Params;
import com.google.gson.reflect.TypeToken;

final class ParamsTypeConverter$1 extends TypeToken<Params> {
    ParamsTypeConverter$1() {
    }
}
