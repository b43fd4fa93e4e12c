/*
 * Room type converter pair that stores a Certificate as JSON text and rebuilds it from that text.
 * Both methods are named stringFromList and differ only by parameter type. Each call creates its
 * own Gson.
 */
package com.evneria.india.dao.typeconverters;

import android.arch.persistence.room.TypeConverter;

import com.evneria.india.model.uc.Certificate;
import com.google.gson.Gson;

public class CertificateTypeConverter {

    @TypeConverter
    public static String stringFromList(Certificate details) {
        Gson gson = new Gson();
        String json = gson.toJson(details,
                new CertificateTypeConverter$1().getType());
        return json;
    }

    @TypeConverter
    public static Certificate stringFromList(String jsonDetail) {
        Gson gson = new Gson();
        // Null input text gives a null Certificate.
        Certificate details = gson.fromJson(jsonDetail,
                new CertificateTypeConverter$2().getType());
        return details;
    }
}
