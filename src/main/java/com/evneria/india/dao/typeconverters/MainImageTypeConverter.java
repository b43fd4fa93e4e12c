/*
 * Room type converter pair that stores one MainImage as a JSON object string and rebuilds it. Both
 * methods are named stringFromList and differ only by parameter type. Each call creates its own
 * Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.uc.MainImage;
import com.google.gson.Gson;

public class MainImageTypeConverter {

    @TypeConverter
    public static String stringFromList(MainImage details) {
        Gson gson = new Gson();
        String json = gson.toJson(details,
                new MainImageTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static MainImage stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // Null input text gives a null MainImage.
        MainImage details = gson.fromJson(jsonDetail,
                new MainImageTypeConverter$2().getType());
        return details;
    }
}
