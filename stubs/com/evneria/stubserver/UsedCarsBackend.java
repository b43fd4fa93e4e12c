// Stand-in for the app's own backends (not available): the used-cars API (the app's UsedCarsApi
// and UsedCarsLiveApi, base path /uc/). Listings are filtered, sorted and paged like the cars API;
// the city for a position is the nearest one; recommendations are the cars closest in price;
// one-time codes are random and kept per phone number; a lead needs a checked code.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class UsedCarsBackend extends StubServer.Backend {

    private final Set<String> verifiedPhones = ConcurrentHashMap.newKeySet();

    UsedCarsBackend(StubServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String method, String path, Params p, JsonObject body) {
        switch (path) {
            case "classifieds":
                return classifieds(p);
            case "recommendations":
                return recommendations(p.first("guid", "catalog_id"));
            case "cities":
                return cities(p);
            case "users":
                return users(p);
            case "otp/send":
                return sendOtp(value(p, body, "phone"));
            case "otp/check":
                return checkOtp(value(p, body, "phone"), value(p, body, "otp"));
            case "leads":
                return lead(p, body);
            default:
                return null;
        }
    }

    private static String value(Params p, JsonObject body, String name) {
        String v = p.get(name);
        return v != null ? v : Json.str(body, name);
    }

    private static JsonObject items(int results, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("results", results);
        o.add("items", items);
        return o;
    }

    private JsonObject classifieds(Params p) {
        DocQuery q = new DocQuery(p, null);
        List<JsonObject> found = q.filter(data.usedCarDocs);
        JsonArray page = new JsonArray();
        int end = q.limit() > 0 ? Math.min(found.size(), q.start() + q.limit()) : found.size();
        for (int i = q.start(); i < end; i++) {
            page.add(q.project(found.get(i)));
        }
        return items(found.size(), page);
    }

    private JsonObject find(String guid) {
        for (JsonObject c : data.usedCarDocs) {
            if (guid != null && (guid.equals(Json.str(c, "guid")) || guid.equals(Json.str(c, "object_id")))) {
                return c;
            }
        }
        return null;
    }

    /** Other listed cars, closest in price first (the same body type counts as closer). */
    private JsonObject recommendations(String guid) {
        JsonObject car = find(guid);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (car == null) {
            o.addProperty("success", false);
            o.addProperty("message", "No such car");
            o.add("recommendations", list);
            return o;
        }
        double price = Json.num(car, "price", 0);
        String body = Json.str(car, "body_type", "");
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject c : data.usedCarDocs) {
            if (c != car) {
                others.add(c);
            }
        }
        others.sort((a, b) -> Double.compare(distance(a, price, body), distance(b, price, body)));
        for (int i = 0; i < others.size() && i < 6; i++) {
            JsonObject c = others.get(i);
            JsonObject r = new JsonObject();
            Json.copy(c, r, "guid", "brand", "model", "variant", "city", "city_path", "year", "fuel_type",
                    "km_driven", "body_type", "transmission");
            r.addProperty("price", Json.str(c, "price"));
            r.addProperty("km_driven", Json.str(c, "km_driven"));
            r.addProperty("thumb", Json.str(Json.obj(c, "main_image"), "thumbnail"));
            list.add(r);
        }
        o.addProperty("success", true);
        o.add("recommendations", list);
        return o;
    }

    private static double distance(JsonObject c, double price, String body) {
        double d = Math.abs(Json.num(c, "price", 0) - price) / Math.max(1, price);
        return body.equalsIgnoreCase(Json.str(c, "body_type", "")) ? d : d + 0.5;
    }

    /**
     * The cities (filtered like the listings, e.g. ft[name.eq]=Pune); with latlng ("lat,lng") the
     * nearest first, each with its distance in km.
     */
    private JsonObject cities(Params p) {
        String latlng = p.get("latlng");
        List<JsonObject> list = new ArrayList<>();
        Map<String, List<String>> aliases = new HashMap<>();
        aliases.put("name", Arrays.asList("name", "_aliases"));
        DocQuery q = new DocQuery(p, aliases);
        for (JsonObject c : q.filter(data.ucCityDocs)) {
            list.add(q.project(c).deepCopy());
        }
        if (latlng != null && latlng.contains(",")) {
            String[] ll = latlng.split(",");
            Double lat = DocQuery.number(ll[0].trim());
            Double lng = DocQuery.number(ll[1].trim());
            if (lat == null || lng == null) {
                JsonObject o = new JsonObject();
                o.addProperty("success", false);
                o.addProperty("message", "latlng must be \"lat,lng\"");
                o.add("items", new JsonArray());
                return o;
            }
            for (JsonObject c : list) {
                c.addProperty("distance_km", Math.round(km(lat, lng, Json.num(c, "lat", 0), Json.num(c, "lng", 0))));
            }
            list.sort((a, b) -> Double.compare(Json.num(a, "distance_km", 0), Json.num(b, "distance_km", 0)));
        }
        return items(list.size(), Json.objArray(list));
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private JsonObject users(Params p) {
        DocQuery q = new DocQuery(p, null);
        List<JsonObject> found = q.filter(data.ucDealerDocs);
        JsonObject o = items(found.size(), Json.objArray(found));
        if (found.isEmpty()) {
            o.addProperty("success", false);
            o.addProperty("message", "No such dealer");
        }
        return o;
    }

    private JsonObject sendOtp(String phone) {
        JsonObject o = new JsonObject();
        String digits = StubServer.normalisePhone(phone);
        if (digits.length() != 10) {
            o.addProperty("success", false);
            o.addProperty("message", "Enter a valid 10-digit mobile number");
            return o;
        }
        server.newOtp(digits);
        verifiedPhones.remove(digits);
        o.addProperty("success", true);
        o.addProperty("message", "A code was sent to " + digits);
        return o;
    }

    private JsonObject checkOtp(String phone, String otp) {
        JsonObject o = new JsonObject();
        boolean ok = server.checkOtp(phone, otp);
        if (ok) {
            verifiedPhones.add(StubServer.normalisePhone(phone));
        }
        o.addProperty("success", ok);
        o.addProperty("message", ok ? "Verified" : "Invalid Pin");
        return o;
    }

    private JsonObject lead(Params p, JsonObject body) {
        Map<String, String> fields = p.flat();
        if (body != null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    fields.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        JsonObject o = new JsonObject();
        JsonObject car = find(fields.get("car_guid"));
        String phone = StubServer.normalisePhone(fields.get("phone"));
        if (car == null) {
            o.addProperty("success", false);
            o.addProperty("message", "No such car");
            return o;
        }
        if (!verifiedPhones.contains(phone)) {
            o.addProperty("success", false);
            o.addProperty("message", "Phone number not verified");
            return o;
        }
        StubLead lead = server.addLead("uc", "lead", fields);
        o.addProperty("success", true);
        o.addProperty("id", lead.getId());
        o.addProperty("message", "The dealer will call you");
        o.addProperty("dealer_phone", Json.str(car, "classified_phone"));
        return o;
    }
}
