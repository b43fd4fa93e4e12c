// Stand-in for the app's own backends (not available): small JSON helpers of the stub server.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Json {

    private Json() {
    }

    /** car_state -> carState */
    static String camel(String snake) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char c : snake.toCharArray()) {
            if (c == '_') {
                up = b.length() > 0;
            } else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    /** "1.2 VX MT" -> "1-2-vx-mt" */
    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    /** The "response" wrapper that the app's BaseDTO subclasses read: numFound, start, docs. */
    static JsonObject response(int numFound, int start, JsonElement docs) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("numFound", numFound);
        r.addProperty("start", start);
        r.add("docs", docs);
        JsonObject o = new JsonObject();
        o.add("response", r);
        return o;
    }

    static JsonObject response(List<JsonObject> docs) {
        JsonArray a = new JsonArray();
        for (JsonObject d : docs) {
            a.add(d);
        }
        return response(docs.size(), 0, a);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String str(JsonObject o, String name, String fallback) {
        String s = str(o, name);
        return s == null ? fallback : s;
    }

    static double num(JsonObject o, String name, double fallback) {
        String s = str(o, name);
        Double d = DocQuery.number(s);
        return d == null ? fallback : d;
    }

    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonPrimitive()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static JsonArray objArray(Iterable<JsonObject> values) {
        JsonArray a = new JsonArray();
        for (JsonObject v : values) {
            a.add(v);
        }
        return a;
    }

    /** Copies the listed fields (those present) from one object to another. */
    static void copy(JsonObject from, JsonObject to, String... names) {
        for (String n : names) {
            JsonElement e = from.get(n);
            if (e != null && !e.isJsonNull()) {
                to.add(n, e.deepCopy());
            }
        }
    }

    static JsonElement value(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    /** Whole rupees as a JSON number. */
    static long rupees(double v) {
        return Math.round(v);
    }
}
