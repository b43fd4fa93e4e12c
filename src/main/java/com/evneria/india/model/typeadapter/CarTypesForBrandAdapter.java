/*
 * Reads a JSON array of objects into a CarTypeForBrandDTO, turning each object into one CarType
 * appended in array order.
 */
package com.evneria.india.model.typeadapter;

import com.evneria.india.model.CarType;
import com.evneria.india.model.dto.CarTypeForBrandDTO;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CarTypesForBrandAdapter extends TypeAdapter<CarTypeForBrandDTO> {
    @Override
    public void write(JsonWriter out, CarTypeForBrandDTO value) throws IOException {

    }

    @Override
    public CarTypeForBrandDTO read(JsonReader in) throws IOException {
        CarTypeForBrandDTO carTypeForBrandDTO = new CarTypeForBrandDTO();
        List<CarType> carTypeList = new ArrayList<>();

        in.beginArray();
        while (in.hasNext()){
            in.beginObject();
            CarType carType = new CarType();
            // A field named key sets the key; any other field sets the car type, so when there are
            // several extra fields the last one wins.
            while (in.hasNext()){
                String key = in.nextName();
                if (key.equals("key"))
                    carType.setKey(in.nextString());
                else
                    carType.setCarType(in.nextString());
            }
            // For example, {key:k1,type:SUV} yields a CarType with key k1 and car type SUV; an
            // empty array yields an empty list.
            carTypeList.add(carType);
            in.endObject();
        }
        in.endArray();

        carTypeForBrandDTO.setCarTypeList(carTypeList);
        return carTypeForBrandDTO;
    }
}
