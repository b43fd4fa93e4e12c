/*
 * Converts a Model to JSON text and back for Room. No type token is needed because Model is not
 * generic, so Gson is given Model.class directly.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.Model;
import com.google.gson.Gson;

public class ModelTypeConverter {
    @TypeConverter
    public static String stringFromModel(Model model) {
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    @TypeConverter
    public static Model stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        return gson.fromJson(jsonDetail, Model.class);
    }
}
