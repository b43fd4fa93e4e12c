/*
 * Room type converter pair that stores a List<BaseMediaModel> column as JSON text and reads it
 * back. Both directions are named stringFromList, and the parameter type tells them apart. Each
 * call builds a new Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.BaseMediaModel;
import com.google.gson.Gson;

import java.util.List;

public class BaseMediaModelTypeConverter {

    @TypeConverter
    public static String stringFromList(List<BaseMediaModel> details) {
        Gson gson = new Gson();
        String json = gson.toJson(details, new BaseMediaModelTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static List<BaseMediaModel> stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // A null column string yields a null list.
        List<BaseMediaModel> details = gson.fromJson(jsonDetail, new BaseMediaModelTypeConverter$2().getType());
        return details;
    }
}
