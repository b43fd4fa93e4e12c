/*
 * Room type converters that store a list of pros-and-cons models as one JSON text column and
 * rebuild the list from that text with Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.ProsAndConsModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ProsAndConsTypeConverter {
    @TypeConverter
    public static String stringFromList(List<ProsAndConsModel> userSet) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // writes and reads each element as ProsAndConsModel.
        Type listType = new TypeToken<List<ProsAndConsModel>>() {
        }.getType();
        return new Gson().toJson(userSet, listType);
    }

    @TypeConverter
    public static List<ProsAndConsModel> stringFromList(String userSet) {

        // Both overloads share one name, and Room tells them apart by their parameter and return
        // types.
        Type listType = new TypeToken<List<ProsAndConsModel>>() {
        }.getType();
        return new Gson().fromJson(userSet, listType);
    }
}
