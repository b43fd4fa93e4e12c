/*
 * Room type converter pair that stores a Params object as JSON text and rebuilds it. Both methods
 * are named stringFromList and differ only by parameter type. Each call creates its own Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.uc.Params;
import com.google.gson.Gson;

public class ParamsTypeConverter {

    @TypeConverter
    public static String stringFromList(Params details) {
        Gson gson = new Gson();
        String json = gson.toJson(details,
                new ParamsTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static Params stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // Null input text gives a null Params.
        Params details = gson.fromJson(jsonDetail,
                new ParamsTypeConverter$2().getType());
        return details;
    }
}
