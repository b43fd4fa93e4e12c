// Stand-in for the push service hosts that the in-tree push SDK copy (in.netcore.smartechfcm) talks
// to (not available): under /push/pn/ it takes the SDK's form posts (data=<json>: registration,
// events, deliveries, opens, replies, profile) and under /push/amp/getnotifications it answers the
// push-amplifier poll with the notifications queued for it. It keeps every request so that tests
// can read what the app sent.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PushBackend extends StubServer.Backend {

    /** Minutes between amplifier polls that the answer asks for. */
    private static final int AMP_FREQUENCY_MINUTES = 60;

    /** Every request, oldest first: {"name": "pn_register", "data": {...}}. */
    private final List<JsonObject> received = new ArrayList<>();
    private final List<JsonObject> ampQueue = new ArrayList<>();

    PushBackend(StubServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String method, String path, Params p, JsonObject body) {
        if (path.startsWith("pn/") && path.length() > 3 && method.equals("POST")) {
            JsonObject data = body != null ? body : parseData(p);
            if (data == null) {
                throw new StubServer.Status(400, error("data must be a JSON object"));
            }
            String name = path.substring(3);
            record(name, data);
            JsonObject r = new JsonObject();
            r.addProperty("status", "success");
            if (name.equals("pn_register")) {
                // 1: the app's panel is active, so the SDK keeps sending.
                r.addProperty("panelStatus", 1);
            }
            return r;
        }
        if (path.equals("amp/getnotifications")) {
            JsonObject query = new JsonObject();
            for (Map.Entry<String, String> e : p.flat().entrySet()) {
                query.addProperty(e.getKey(), e.getValue());
            }
            record("getnotifications", query);
            JsonObject r = new JsonObject();
            r.addProperty("pa_enable", 1);
            r.addProperty("pa_freq", AMP_FREQUENCY_MINUTES);
            JsonArray notifications = new JsonArray();
            synchronized (ampQueue) {
                for (JsonObject n : ampQueue) {
                    notifications.add(n);
                }
                ampQueue.clear();
            }
            r.add("notifications", notifications);
            return r;
        }
        return null;
    }

    /**
     * The SDK writes "data=" followed by the URL-encoded JSON; JSON sent as it is, not encoded, is
     * read as well.
     */
    private static JsonObject parseData(Params p) {
        String raw = p.body();
        String text = raw.startsWith("data=") ? raw.substring(5) : p.get("data");
        if (text == null) {
            return null;
        }
        JsonObject o = parseObject(text);
        if (o == null) {
            try {
                o = parseObject(URLDecoder.decode(text, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                o = null;
            }
        }
        return o;
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonObject error(String message) {
        JsonObject err = new JsonObject();
        err.addProperty("success", false);
        err.addProperty("error", message);
        return err;
    }

    private void record(String name, JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.add("data", data);
        synchronized (received) {
            received.add(r);
        }
    }

    /** The data of every request of one kind ("pn_register", "pn_open", "getnotifications"...). */
    List<JsonObject> requests(String name) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (received) {
            for (JsonObject r : received) {
                if (r.get("name").getAsString().equals(name)) {
                    out.add(r.getAsJsonObject("data"));
                }
            }
        }
        return out;
    }

    /** A notification (the "data" object of a push) for the next amplifier poll to hand out. */
    void queue(JsonObject notification) {
        synchronized (ampQueue) {
            ampQueue.add(notification);
        }
    }
}
