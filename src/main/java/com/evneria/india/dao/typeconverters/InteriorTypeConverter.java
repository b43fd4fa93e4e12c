/*
 * Room type converter pair that writes a List<Interior> column as JSON text and parses it back.
 * Both overloads are named stringFromList, so the parameter type picks the direction. Each call
 * uses a fresh Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.Interior;
import com.google.gson.Gson;

import java.util.List;

public class InteriorTypeConverter {
    @TypeConverter
    public static String stringFromList(List<Interior> details) {
        Gson gson = new Gson();
        String json = gson.toJson(details,
                new InteriorTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static List<Interior> stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // Null input text yields a null list rather than an empty one.
        List<Interior> details = gson.fromJson(jsonDetail,
                new InteriorTypeConverter$2().getType());
        return details;
    }
}
