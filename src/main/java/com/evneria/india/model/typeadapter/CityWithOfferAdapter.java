/*
 * Reads a JSON array of objects into a CityWithOfferDTO, building one City per object and flagging
 * every parsed city as having an offer.
 */
package com.evneria.india.model.typeadapter;

import com.evneria.india.model.City;
import com.evneria.india.model.dto.CityWithOfferDTO;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CityWithOfferAdapter extends TypeAdapter<CityWithOfferDTO> {

    @Override
    public void write(JsonWriter out, CityWithOfferDTO value) throws IOException {

    }

    @Override
    public CityWithOfferDTO read(JsonReader in) throws IOException {
        CityWithOfferDTO cityWithOfferDTO = new CityWithOfferDTO();
        List<City> cities = new ArrayList<>();

        in.beginArray();
        while (in.hasNext()){
            in.beginObject();
            City city = new City();
            while (in.hasNext()){
                String key = in.nextName();
                // Only the name city maps to the city value; every other field name is written to
                // the city key, and the last such field wins.
                if (key.equals("city"))
                    city.setCityValue(in.nextString());
                else {
                    city.setCityKey(in.nextString());
                }
            }
            // Set to 1 for each city whatever its fields hold; for example, {city:A,key:a} becomes
            // value A, key a, hasOffer 1.
            city.setHasOffer(1);
            cities.add(city);
            in.endObject();
        }
        in.endArray();

        cityWithOfferDTO.setCities(cities);
        return cityWithOfferDTO;
    }
}
