/*
 * Converts a List<String> to a JSON array string and back. VideoDao_Impl uses it for Video's
 * relatedVideos, tags, categories and models columns. Both overloads share the name
 * stringFromList.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;

import java.util.List;

public class PhotosTypeConverter {
    @TypeConverter
    public static String stringFromList(List<String> details) {
        Gson gson = new Gson();
        String json = gson.toJson(details,
                new PhotosTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static List<String> stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // For example, ["a","b"] becomes a two-element list; null text gives null.
        List<String> details = gson.fromJson(jsonDetail,
                new PhotosTypeConverter$2().getType());
        return details;
    }
}
