/*
 * Room type converters that turn a list of expert reviews into one JSON string for a single
 * column, and parse that string back into the list, using Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.ExpertReviewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ReviewTypeConverter {
    @TypeConverter
    public static String stringFromList(List<ExpertReviewModel> userSet) {

        Type listType = new TypeToken<List<ExpertReviewModel>>() {
        }.getType();
        return new Gson().toJson(userSet, listType);
    }

    @TypeConverter
    public static List<ExpertReviewModel> stringFromList(String userSet) {

        // Gson needs the full generic List type from this TypeToken. Without it, the elements
        // would be built as generic maps and not as ExpertReviewModel.
        Type listType = new TypeToken<List<ExpertReviewModel>>() {
        }.getType();
        return new Gson().fromJson(userSet, listType);
    }
}
