/*
 * Room converters that serialize a list of Video objects to a JSON string column and back, using
 * Gson with an explicit generic list type.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.Video;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class VideoTypeConverter {
    @TypeConverter
    public static String stringFromList(List<Video> userSet) {

        Type listType = new TypeToken<List<Video>>() {
        }.getType();
        return new Gson().toJson(userSet, listType);
    }

    @TypeConverter
    public static List<Video> stringFromList(String userSet) {

        // The type read here must match the one written in the other overload, or stored rows will
        // not parse back into Video items.
        Type listType = new TypeToken<List<Video>>() {
        }.getType();
        return new Gson().fromJson(userSet, listType);
    }
}
