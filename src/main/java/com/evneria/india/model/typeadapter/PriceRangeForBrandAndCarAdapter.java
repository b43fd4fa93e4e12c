/*
 * Reads a JSON array of objects into a PriceRangeForBrandAndCarType, mapping each object to one
 * CarPriceRange and storing the list in array order.
 */
package com.evneria.india.model.typeadapter;

import com.evneria.india.model.CarPriceRange;
import com.evneria.india.model.PriceRangeForBrandAndCarType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PriceRangeForBrandAndCarAdapter extends TypeAdapter<PriceRangeForBrandAndCarType> {
    @Override
    public void write(JsonWriter out, PriceRangeForBrandAndCarType value) throws IOException {

    }

    @Override
    public PriceRangeForBrandAndCarType read(JsonReader in) throws IOException {
        PriceRangeForBrandAndCarType priceRangeForBrandAndCarType = new PriceRangeForBrandAndCarType();
        List<CarPriceRange> carPriceRanges = new ArrayList<>();

        in.beginArray();
        while (in.hasNext()){
            in.beginObject();
            CarPriceRange carPriceRange = new CarPriceRange();
            while (in.hasNext()){
                String key = in.nextName();
                // tag_name fills the price range and tag_value fills the tag value; any other
                // field name is taken as the key, and the last one wins if several appear.
                if (key.equals("tag_name")) {
                    carPriceRange.setPriceRange(in.nextString());
                }
                else if(key.equals("tag_value"))
                    carPriceRange.setTagValue(in.nextString());
                else
                    carPriceRange.setKey(in.nextString());
            }
            // For example, {tag_name:N,tag_value:V,key:K} gives price range N, tag value V and key
            // K; nextString also accepts numbers as text but throws on JSON null.
            carPriceRanges.add(carPriceRange);
            in.endObject();
        }
        in.endArray();

        priceRangeForBrandAndCarType.setCarPriceRangeList(carPriceRanges);
        return priceRangeForBrandAndCarType;
    }
}
