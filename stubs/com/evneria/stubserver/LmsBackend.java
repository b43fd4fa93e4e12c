// Stand-in for the app's own backends (not available): the online booking API (the app's LmsApi,
// base path /lms/). The cars open for booking, their cities, showrooms, booking amounts and price
// bands per city are worked out from the bookings, dealers and variants in the data. The
// pre-booking and callback leads themselves go to the cars API's importLead/.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class LmsBackend extends StubServer.Backend {

    LmsBackend(StubServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String method, String path, Params p, JsonObject body) {
        switch (path) {
            case "bookings/available": {
                int platform = p.getInt("platform", 0);
                boolean platformOk = false;
                for (String s : Json.strings(Json.arr(data.settings, "lmsPlatforms"))) {
                    platformOk |= String.valueOf(platform).equals(s);
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", platformOk && !bookable(null).isEmpty() ? "success" : "failure");
                return o;
            }
            case "bookings/cars": {
                List<JsonObject> cars = bookable(p.first("model", "modelKey"));
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.add("data", Json.objArray(cars));
                Set<String> cityKeys = new LinkedHashSet<>();
                for (JsonObject c : cars) {
                    cityKeys.addAll(Json.strings(Json.arr(c, "citiesPath")));
                }
                JsonArray cities = new JsonArray();
                for (String k : cityKeys) {
                    JsonObject c = new JsonObject();
                    c.addProperty("name", Json.str(data.cities.get(k), "city"));
                    c.addProperty("path", k);
                    cities.add(c);
                }
                o.add("cities", cities);
                return o;
            }
            default:
                return null;
        }
    }

    /** The cars open for booking (one model if asked), each with its cities and showrooms. */
    private List<JsonObject> bookable(String modelKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Json.objects(Json.arr(Json.obj(data.raw, "lms"), "bookings"))) {
            String key = Json.str(b, "model");
            if (modelKey != null && !modelKey.isEmpty() && !modelKey.equalsIgnoreCase(key)) {
                continue;
            }
            JsonObject model = data.modelDoc(key);
            if (model == null || Json.arr(model, "variants").size() == 0) {
                continue;
            }
            long amount = Math.round(Json.num(b, "amount", 0));
            JsonObject d = new JsonObject();
            d.addProperty("brandName", Json.str(model, "brandName"));
            d.addProperty("modelName", Json.str(model, "complectName"));
            d.addProperty("modelKey", key);
            d.addProperty("modelImg", Json.str(model, "complectImg"));
            d.addProperty("modelPath", Json.str(model, "complectPath"));
            d.addProperty("brandPath", Json.str(model, "brandPath"));
            d.addProperty("bookingText", Json.str(b, "bookingText"));
            d.addProperty("bookText", Json.str(b, "bookText"));
            JsonArray colors = new JsonArray();
            for (JsonObject c : Json.objects(Json.arr(model, "colors"))) {
                colors.add(Json.str(c, "color"));
            }
            d.add("colors", colors);
            d.add("variants", Json.arr(model, "variants").deepCopy());

            JsonArray showrooms = new JsonArray();
            JsonObject amounts = new JsonObject();
            JsonObject remaining = new JsonObject();
            JsonArray prices = new JsonArray();
            JsonArray citiesPath = new JsonArray();
            for (String cityKey : Json.strings(Json.arr(b, "cities"))) {
                JsonObject city = data.cities.get(cityKey);
                boolean any = false;
                for (JsonObject dealer : data.dealerDocs) {
                    if (!cityKey.equals(Json.str(dealer, "city")) || !Json.str(model, "brandPath").equals(Json.str(dealer, "brand"))) {
                        continue;
                    }
                    any = true;
                    JsonObject s = new JsonObject();
                    s.addProperty("showroomKey", Json.str(dealer, "key"));
                    s.addProperty("address", Json.str(dealer, "address") + ", " + Json.str(dealer, "localityName"));
                    s.addProperty("cityId", Json.str(city, "cityId"));
                    s.addProperty("cityName", Json.str(city, "city"));
                    s.addProperty("cityPath", cityKey);
                    JsonArray phones = Json.arr(dealer, "phones");
                    s.addProperty("preBookingPhone", phones.size() > 0 ? phones.get(0).getAsString() : "");
                    s.addProperty("preBookingContactName", Json.str(dealer, "contactName"));
                    s.addProperty("dealerKey", Json.str(dealer, "key"));
                    s.addProperty("dealerName", Json.str(dealer, "name"));
                    showrooms.add(s);
                }
                if (!any || city == null) {
                    continue; // no showroom of the brand there, so nowhere to take the booking
                }
                long min = 0;
                long max = 0;
                for (String vk : Json.strings(Json.arr(model, "variants"))) {
                    long price = data.exShowroom(data.variants.get(vk), city);
                    min = min == 0 ? price : Math.min(min, price);
                    max = Math.max(max, price);
                }
                citiesPath.add(cityKey);
                amounts.addProperty(cityKey, String.valueOf(amount));
                remaining.addProperty(cityKey, String.valueOf(Math.max(0, min - amount)));
                JsonObject band = new JsonObject();
                band.addProperty("min", String.valueOf(min));
                band.addProperty("max", String.valueOf(max));
                band.addProperty("path", cityKey);
                prices.add(band);
            }
            if (citiesPath.size() == 0) {
                continue;
            }
            d.add("showrooms", showrooms);
            d.add("amounts", amounts);
            d.add("remaining_amounts", remaining);
            d.add("prices", prices);
            d.add("citiesPath", citiesPath);
            JsonArray offers = new JsonArray();
            for (JsonObject o : Json.objects(Json.arr(b, "offers"))) {
                JsonObject x = new JsonObject();
                x.addProperty("title", Json.str(o, "title"));
                x.addProperty("worth", Json.str(o, "worth"));
                JsonArray in = new JsonArray();
                for (String c : Json.strings(Json.arr(o, "cities"))) {
                    if (Json.strings(citiesPath).contains(c)) {
                        in.add(c);
                    }
                }
                x.add("citiesPath", in);
                offers.add(x);
            }
            d.add("offers", offers);
            out.add(d);
        }
        return out;
    }
}
