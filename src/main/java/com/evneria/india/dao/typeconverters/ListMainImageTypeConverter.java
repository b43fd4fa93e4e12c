/*
 * Room type converter pair that stores a List<MainImage> column as JSON text and reads it back.
 * Both overloads are named stringFromList, and the parameter type selects the direction. Each call
 * creates its own Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.uc.MainImage;
import com.google.gson.Gson;

import java.util.List;

public class ListMainImageTypeConverter {

    @TypeConverter
    public static String stringFromList(List<MainImage> details) {
        Gson gson = new Gson();
        String json = gson.toJson(details,
                new ListMainImageTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static List<MainImage> stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // Null input text yields a null list rather than an empty one.
        List<MainImage> details = gson.fromJson(jsonDetail,
                new ListMainImageTypeConverter$2().getType());
        return details;
    }
}
