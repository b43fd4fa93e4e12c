/*
 * Reads a JSON array of objects into a BrandsWithOfferForCityDTO. Fields named key go into one
 * list and all other fields go into a second, parallel list. The two lists are then zipped by
 * index into a key-to-value map.
 */
package com.evneria.india.model.typeadapter;

import com.evneria.india.model.dto.BrandsWithOfferForCityDTO;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BrandWithOfferForCityAdapter extends TypeAdapter<BrandsWithOfferForCityDTO> {

    @Override
    public void write(JsonWriter out, BrandsWithOfferForCityDTO value) throws IOException {
    }

    @Override
    public BrandsWithOfferForCityDTO read(JsonReader in) throws IOException {
        BrandsWithOfferForCityDTO brandsWithOfferForCityDTO = new BrandsWithOfferForCityDTO();
        in.beginArray();
        while (in.hasNext()){
            in.beginObject();
            while (in.hasNext()){
                // Any name other than key counts as a value, so each object must hold one of each
                // for the indexes to match.
                if (in.nextName().equals("key"))
                    brandsWithOfferForCityDTO.getBrandKeys().add(in.nextString());
                else
                    brandsWithOfferForCityDTO.getBrandValues().add(in.nextString());
            }
            in.endObject();
        }
        in.endArray();
        // For example, keys [b1,b2] and values [X,Y] give b1→X and b2→Y; a repeated key keeps its
        // last value in the map.
        for (int i = 0; i < brandsWithOfferForCityDTO.getBrandKeys().size(); i++) {
            brandsWithOfferForCityDTO.getBrandForKey().put(brandsWithOfferForCityDTO.getBrandKeys().get(i),
                    brandsWithOfferForCityDTO.getBrandValues().get(i));
        }
        return brandsWithOfferForCityDTO;
    }
}
