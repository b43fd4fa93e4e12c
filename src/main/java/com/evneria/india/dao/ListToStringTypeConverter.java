/*
 * Room type converters that use Gson to turn a list into a JSON string for storage and to parse
 * that string back into a list; the two methods share one name and differ only by parameter type.
 */
package com.evneria.india.dao;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListToStringTypeConverter {
    @TypeConverter
    public static <T> List<T> stringFromList(String value)
    {
        List<T> objects = new Gson()
                .fromJson(value, new TypeToken<List<T>>() {}.getType());
        return objects;
    }

    @TypeConverter
    public static <T> String stringFromList(List<T> list)
    {
        Gson gson = new Gson();
        String json = gson.toJson(list, new TypeToken<List<T>>() {}.getType());
        return json;
    }

}
