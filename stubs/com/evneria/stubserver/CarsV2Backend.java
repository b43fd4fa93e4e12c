// Stand-in for the app's own backends (not available): version 2 of the cars API (base path
// /v2/). benefits/ answers how much the offers are worth: the largest sum of offers that one
// variant gets in one city.
package com.evneria.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class CarsV2Backend extends StubServer.Backend {

    CarsV2Backend(StubServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String method, String path, Params p, JsonObject body) {
        if (!path.equals("benefits")) {
            return null;
        }
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JsonObject o : data.variantOfferDocs) {
            String k = Json.str(o, "cityPath") + "|" + Json.str(o, "variant");
            sums.merge(k, (long) Json.num(o, "worth", 0), Long::sum);
        }
        long best = 0;
        String bestKey = null;
        for (Map.Entry<String, Long> e : sums.entrySet()) {
            if (e.getValue() > best) {
                best = e.getValue();
                bestKey = e.getKey();
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("worth", best);
        if (bestKey != null) {
            w.addProperty("city", bestKey.substring(0, bestKey.indexOf('|')));
            w.addProperty("variant", bestKey.substring(bestKey.indexOf('|') + 1));
        }
        w.addProperty("offers", data.variantOfferDocs.size());
        return w;
    }
}
