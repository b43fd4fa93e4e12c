/*
 * Room type converter pair that stores a List<String> as a JSON array string and parses it back.
 * Both overloads share the name stringFromList. Each call creates its own Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;

import java.util.List;

public class MateTypeConverter {
    @TypeConverter
    public static String stringFromList(List<String> details) {
        Gson gson = new Gson();
        String json = gson.toJson(details,
                new MateTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static List<String> stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // Null input text yields a null list.
        List<String> details = gson.fromJson(jsonDetail,
                new MateTypeConverter$2().getType());
        return details;
    }
}
