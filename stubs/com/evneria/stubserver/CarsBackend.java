// Stand-in for the app's own backends (not available): the cars API (the app's CarsApi, base path
// /api/v1/). List paths filter, sort and page the data as DocQuery describes; gop/ works out the
// on-road price from the ex-showroom price and the city's charges; priceQuote/ values a used car;
// importLead/ keeps each lead and answers from what was sent.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CarsBackend extends StubServer.Backend {

    private static final Map<String, List<String>> MODEL_ALIASES = aliases("city_path", "_cities");
    private static final Map<String, List<String>> CITY_ALIASES = aliases("city", "city", "city", "_aliases");
    private static final Map<String, List<String>> OFFER_ALIASES = aliases("city", "cityPath", "model", "model", "model", "brand");

    CarsBackend(StubServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String method, String path, Params p, JsonObject body) {
        switch (path) {
            case "cities":
                return list(p, data.cityDocs, CITY_ALIASES);
            case "finder":
            case "models":
                return list(p, keyword(p, data.modelDocs), MODEL_ALIASES);
            case "variants":
                return list(p, keyword(p, data.variantDocs), MODEL_ALIASES);
            case "brands":
                return list(p, data.brandDocs, null);
            case "videos":
                return list(p, data.videoDocs, null);
            case "news":
                return list(p, data.newsDocs, null);
            case "comments":
                return list(p, data.commentDocs, null);
            case "gop-cities":
                return list(p, data.gopCityDocs, null);
            case "prices":
                return list(p, data.priceDocs, null);
            case "showrooms":
                return list(p, data.dealerDocs, null);
            case "variant_offers":
                return list(p, data.variantOfferDocs, OFFER_ALIASES);
            case "offers":
                return list(p, data.specialOfferDocs, null);
            case "content":
                return list(p, data.contentDocs, null);
            case "rto":
                return list(p, data.rtoDocs, null);
            case "ibb/cities":
                return list(p, data.ibbCityDocs, null);
            case "ibb/brands":
                return list(p, data.ibbBrandDocs, null);
            case "ibb/models":
                return list(p, data.ibbModelDocs, null);
            case "ibb/variants":
                return list(p, data.ibbVariantDocs, null);
            case "gop":
                return onRoadPrices(p);
            case "widgets":
                return widget(p);
            case "priceQuote":
                return priceQuote(p);
            case "location_search":
                return locationSearch(p);
            case "offers/cities":
                return offerCities();
            case "offers/brands":
                return offerBrands(p.get("ft[city.eq]"));
            case "offers/models":
                return offerModels(p.get("ft[brand.eq]"), p.get("ft[city.eq]"));
            case "car-types":
                return carTypes(p.get("ft[brand_path.eq]"));
            case "price-ranges":
                return priceRanges(p.get("ft[brand_path.eq]"), p.get("ft[car_type.eq]"));
            case "importLead":
                return importLead(p);
            case "importPushStatus":
                return pushStatus(p);
            default:
                if (path.startsWith("receipts/")) {
                    return receipt(path.substring("receipts/".length()));
                }
                return null;
        }
    }

    private static Map<String, List<String>> aliases(String... pairs) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.computeIfAbsent(pairs[i], k -> new ArrayList<>()).add(pairs[i + 1]);
        }
        return m;
    }

    private static JsonObject list(Params p, List<JsonObject> docs, Map<String, List<String>> aliases) {
        return new DocQuery(p, aliases).answer(docs);
    }

    /** q / query / keyword: every word must occur in the brand, model or variant name. */
    private static List<JsonObject> keyword(Params p, List<JsonObject> docs) {
        String q = p.first("q", "query", "keyword");
        if (q == null || q.trim().isEmpty()) {
            return docs;
        }
        List<String> words = Arrays.asList(q.trim().toLowerCase(Locale.ROOT).split("\\s+"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : docs) {
            String text = (Json.str(d, "brandName", "") + " " + Json.str(d, "complectName", "") + " "
                    + Json.str(d, "modelName", "")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                out.add(d);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- on-road price

    /** The variants a model filter names: a model key (brandPath-complectPath) or one variant key. */
    private List<JsonObject> variantsOf(String model) {
        List<JsonObject> out = new ArrayList<>();
        if (model == null) {
            return out;
        }
        JsonObject v = data.variants.get(model);
        if (v != null) {
            out.add(v);
            return out;
        }
        for (JsonObject x : data.variantDocs) {
            if (model.equalsIgnoreCase(Json.str(x, "modelKey"))
                    || model.equalsIgnoreCase(Json.str(x, "brandPath") + "-" + Json.str(x, "complectPath"))) {
                out.add(x);
            }
        }
        return out;
    }

    private List<JsonObject> onRoadItems(String model, String cityKey) {
        JsonObject city = data.city(cityKey);
        List<JsonObject> items = new ArrayList<>();
        if (city == null) {
            return items;
        }
        for (JsonObject v : variantsOf(model)) {
            items.add(data.onRoad(v, city));
        }
        return items;
    }

    private JsonObject onRoadPrices(Params p) {
        List<JsonObject> items = onRoadItems(p.get("ft[model.eq]"), p.get("ft[city.eq]"));
        Params rest = new Params();
        rest.add("start", String.valueOf(p.getInt("start", 0)));
        rest.add("limit", String.valueOf(p.getInt("limit", 0)));
        return new DocQuery(rest, null).answer(items);
    }

    // ---------------------------------------------------------------- widgets

    private JsonObject widget(Params p) {
        String id = p.get("ft[id.eq]");
        JsonObject w = new JsonObject();
        JsonArray offers = new JsonArray();
        for (JsonObject v : data.voucherDocs) {
            if (id == null || id.equalsIgnoreCase(Json.str(v, "id"))) {
                JsonObject o = v.deepCopy();
                o.remove("id");
                offers.add(o);
            }
        }
        List<JsonObject> onSale = new ArrayList<>();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonObject m : data.modelDocs) {
            String state = Json.str(m, "carState", "");
            if (state.equalsIgnoreCase("normal")) {
                onSale.add(m);
            } else if (state.equalsIgnoreCase("annonse")) {
                upcoming.add(m);
            }
        }
        List<JsonObject> newest = new ArrayList<>(onSale);
        newest.sort((a, b) -> Json.str(b, "launchDate", "").compareTo(Json.str(a, "launchDate", "")));
        List<JsonObject> popular = new ArrayList<>(onSale);
        popular.sort((a, b) -> Double.compare(Json.num(b, "popularity", 0), Json.num(a, "popularity", 0)));
        List<JsonObject> rated = new ArrayList<>(onSale);
        rated.sort((a, b) -> Double.compare(Json.num(b, "rating", 0) * 100 + Json.num(b, "ratingCount", 0),
                Json.num(a, "rating", 0) * 100 + Json.num(a, "ratingCount", 0)));
        upcoming.sort((a, b) -> Json.str(a, "launchDate", "").compareTo(Json.str(b, "launchDate", "")));
        w.add("newlaunch", widgetCars(newest));
        w.add("topsearch", widgetCars(popular));
        w.add("trending", widgetCars(rated));
        w.add("upcoming", widgetCars(upcoming));
        w.add("offers", offers);
        return Json.response(offers.size() > 0 ? 1 : 0, 0, w);
    }

    private static JsonArray widgetCars(List<JsonObject> models) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < models.size() && i < 5; i++) {
            JsonObject m = models.get(i);
            JsonObject o = new JsonObject();
            Json.copy(m, o, "key", "brandName", "brandPath", "complectName", "complectPath", "complectImg",
                    "priceMin", "priceMax", "launchDate", "carState");
            o.addProperty("name", Json.str(m, "brandName") + " " + Json.str(m, "complectName"));
            o.addProperty("image", Json.str(m, "complectImg"));
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- used-car valuation

    private JsonObject findIbbVariant(String brand, String model, String variant) {
        for (JsonObject v : data.ibbVariantDocs) {
            if (variant != null && variant.equalsIgnoreCase(Json.str(v, "key"))) {
                return v;
            }
        }
        for (JsonObject v : data.ibbVariantDocs) {
            if ((brand == null || brand.equalsIgnoreCase(Json.str(v, "brand")))
                    && (model == null || model.equalsIgnoreCase(Json.str(v, "model")))
                    && variant != null && variant.equalsIgnoreCase(Json.str(v, "variant"))) {
                return v;
            }
        }
        return null;
    }

    /** A used car's price band: IBB base price, city factor and depreciation by age. */
    private JsonObject quote(String brand, String model, String variant, String location, String year) {
        JsonObject v = findIbbVariant(brand, model, variant);
        JsonObject city = data.city(location);
        Double y = DocQuery.number(year);
        if (v == null || city == null || y == null) {
            return null;
        }
        int yr = y.intValue();
        if (yr < (int) Json.num(v, "fromYear", 0) || yr > (int) Json.num(v, "toYear", 9999)) {
            return null;
        }
        long price = data.usedValue(Json.num(v, "basePrice", 0), yr, Json.num(city, "ibbFactor", 1), -1);
        double spread = Json.num(Json.obj(data.settings, "ibb"), "spread", 0.05);
        JsonObject q = new JsonObject();
        q.addProperty("brand", Json.str(v, "brand"));
        q.addProperty("model", Json.str(v, "model"));
        q.addProperty("variant", Json.str(v, "variant"));
        q.addProperty("variantKey", Json.str(v, "key"));
        q.addProperty("location", Json.str(city, "city"));
        q.addProperty("year", yr);
        q.addProperty("price", price);
        q.addProperty("fairPrice", price);
        q.addProperty("minPrice", Math.round(price * (1 - spread) / 1000.0) * 1000);
        q.addProperty("maxPrice", Math.round(price * (1 + spread) / 1000.0) * 1000);
        return q;
    }

    private JsonObject priceQuote(Params p) {
        JsonObject q = quote(p.get("ft[brand.eq]"), p.get("ft[model.eq]"), p.get("ft[variant.eq]"),
                p.get("ft[location.eq]"), p.get("ft[year.eq]"));
        return Json.response(q == null ? Collections.<JsonObject>emptyList() : Collections.singletonList(q));
    }

    // ---------------------------------------------------------------- city hints

    private JsonObject locationSearch(Params p) {
        String q = p.first("query", "q");
        String model = p.get("model");
        JsonArray found = new JsonArray();
        for (JsonObject c : data.cityDocs) {
            String name = Json.str(c, "city", "");
            String title = name + ", " + Json.str(c, "regionName");
            // A hint picked from the list is searched again by its whole title.
            if (q != null && !q.isEmpty() && !name.toLowerCase(Locale.ROOT).startsWith(q.trim().toLowerCase(Locale.ROOT))
                    && !DocQuery.like(name, q) && !title.equalsIgnoreCase(q.trim())) {
                continue;
            }
            if (model != null && !model.isEmpty() && !variantsOf(model).isEmpty()
                    && onRoadItems(model, Json.str(c, "key")).isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("city", name);
            o.addProperty("cityPath", Json.str(c, "cityPath"));
            found.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("locations", found);
        JsonObject o = new JsonObject();
        o.add("response", r);
        return o;
    }

    // ---------------------------------------------------------------- offer and search lists

    /** Cities with at least one offer: [{"city": name, "city_path": path}]. */
    private JsonArray offerCities() {
        JsonArray a = new JsonArray();
        for (JsonObject c : data.cityDocs) {
            if (Json.num(c, "hasOffer", 0) > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("city", Json.str(c, "city"));
                o.addProperty("city_path", Json.str(c, "cityPath"));
                a.add(o);
            }
        }
        return a;
    }

    /** Brands with offers in a city: [{"key": brand path, "value": brand name}]. */
    private JsonArray offerBrands(String city) {
        JsonArray a = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : data.variantOfferDocs) {
            String brand = Json.str(o, "brand");
            if ((city == null || city.isEmpty() || city.equalsIgnoreCase(Json.str(o, "cityPath"))) && !seen.contains(brand)) {
                seen.add(brand);
                JsonObject b = new JsonObject();
                b.addProperty("key", brand);
                b.addProperty("value", Json.str(o, "brandName"));
                a.add(b);
            }
        }
        return a;
    }

    /** Models of a brand with offers in a city: {"modelKeys": [...], "modelValues": [...]}. */
    private JsonObject offerModels(String brand, String city) {
        List<String> keys = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject o : data.variantOfferDocs) {
            String model = Json.str(o, "model");
            if ((brand == null || brand.isEmpty() || brand.equalsIgnoreCase(Json.str(o, "brand")))
                    && (city == null || city.isEmpty() || city.equalsIgnoreCase(Json.str(o, "cityPath")))
                    && !keys.contains(model)) {
                keys.add(model);
                names.add(Json.str(data.modelDoc(model), "complectName"));
            }
        }
        JsonObject r = new JsonObject();
        r.add("modelKeys", Json.array(keys));
        r.add("modelValues", Json.array(names));
        return r;
    }

    /** The app's names for body types where they differ from the catalogue's (CarTypeEnum). */
    private static String carTypeName(String body) {
        return "Minivan".equalsIgnoreCase(body) ? "MUV" : body;
    }

    private List<JsonObject> onSale(String brand) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : data.modelDocs) {
            if ("normal".equalsIgnoreCase(Json.str(m, "carState"))
                    && (brand == null || brand.isEmpty() || brand.equalsIgnoreCase(Json.str(m, "brandPath")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** Body types a brand sells: [{"key": body tag, "car_type": name}]. */
    private JsonArray carTypes(String brand) {
        JsonArray a = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject m : onSale(brand)) {
            String body = Json.str(m, "complectAdd", "");
            if (!seen.contains(body)) {
                seen.add(body);
                JsonObject o = new JsonObject();
                o.addProperty("key", bodyTag(m, body));
                o.addProperty("car_type", carTypeName(body));
                a.add(o);
            }
        }
        return a;
    }

    private static String bodyTag(JsonObject model, String body) {
        for (String t : Json.str(model, "modelTags", "").split(",")) {
            if (t.startsWith("4:")) {
                return t;
            }
        }
        return body.toLowerCase(Locale.ROOT);
    }

    private static final String[][] PRICE_NAMES = {
            {"1:1", "Up to 3 lakh"}, {"1:2", "3 - 5 lakh"}, {"1:3", "5 - 10 lakh"}, {"1:4", "10 - 20 lakh"},
            {"1:5", "20 - 50 lakh"}, {"1:6", "Above 50 lakh"}};

    /** Price brackets of a brand's cars of one body type: [{"key", "tag_name", "tag_value"}]. */
    private JsonArray priceRanges(String brand, String carType) {
        List<String> tags = new ArrayList<>();
        for (JsonObject m : onSale(brand)) {
            String body = Json.str(m, "complectAdd", "");
            if (carType != null && !carType.isEmpty() && !carType.equalsIgnoreCase(body)
                    && !carType.equalsIgnoreCase(carTypeName(body)) && !carType.equalsIgnoreCase(bodyTag(m, body))) {
                continue;
            }
            for (String vk : Json.strings(Json.arr(m, "variants"))) {
                for (String t : Json.str(data.variants.get(vk), "modelTags", "").split(",")) {
                    if (t.matches("1:[1-6]") && !tags.contains(t)) {
                        tags.add(t);
                    }
                }
            }
        }
        JsonArray a = new JsonArray();
        for (String[] p : PRICE_NAMES) {
            if (tags.contains(p[0])) {
                JsonObject o = new JsonObject();
                o.addProperty("key", p[0]);
                o.addProperty("tag_name", p[1]);
                o.addProperty("tag_value", p[0]);
                a.add(o);
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- leads

    /** A pre-booking receipt: what the booking sent, under the id its answer gave. */
    private JsonObject receipt(String id) {
        StubLead lead = server.findLead("cars", id);
        if (lead == null || !lead.getType().equals("PreBookingLeadDto")) {
            throw new StubServer.Status(404, new JsonObject());
        }
        JsonObject r = new JsonObject();
        r.addProperty("receipt", id);
        for (Map.Entry<String, String> e : lead.getFields().entrySet()) {
            r.addProperty(e.getKey(), e.getValue());
        }
        JsonObject v = data.variants.get(lead.get("variantKey"));
        if (v != null) {
            r.addProperty("car", Json.str(v, "brandName") + " " + Json.str(v, "complectName") + " " + Json.str(v, "modelName"));
        }
        return r;
    }

    private JsonObject importLead(Params p) {
        String[] prefix = new String[1];
        Map<String, String> fields = p.bracketFields(prefix);
        String type = prefix[0] == null ? "Lead" : prefix[0];
        StubLead lead = server.addLead("cars", type, fields);
        switch (type) {
            case "NewCarRequestDto": {
                JsonObject v = data.variants.get(fields.get("variantKey"));
                String model = v == null ? fields.get("variantKey") : Json.str(v, "modelKey");
                return Json.response(onRoadItems(model, fields.get("cityPath")));
            }
            case "SellUsedCarLeadDto": {
                JsonObject s = new JsonObject();
                s.addProperty("id", lead.getId());
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    s.addProperty(Json.camel(e.getKey()), e.getValue());
                }
                s.addProperty("leadId", fields.get("lead_id"));
                String price = fields.get("price");
                if (price == null || price.isEmpty()) {
                    JsonObject q = quote(fields.get("brand"), fields.get("model"), fields.get("variant"),
                            fields.get("city"), fields.get("year"));
                    if (q != null) {
                        s.addProperty("price", String.valueOf(q.get("price").getAsLong()));
                    }
                }
                return Json.response(Collections.singletonList(s));
            }
            case "PreBookingLeadDto": {
                JsonObject r = new JsonObject();
                r.addProperty("id", lead.getId());
                // The app reads created as Unix seconds.
                r.addProperty("created", String.valueOf(System.currentTimeMillis() / 1000));
                r.addProperty("receipt", server.getBaseUrl() + StubServer.CARS_PATH.substring(1) + "receipts/" + lead.getId());
                r.addProperty("userPaymentId", fields.get("paymentId"));
                r.addProperty("status", fields.get("status"));
                r.addProperty("paymentAmount", fields.get("paymentAmount"));
                return Json.response(Collections.singletonList(r));
            }
            case "OfferLeadDto": {
                JsonObject r = new JsonObject();
                r.addProperty("id", lead.getId());
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    r.addProperty(e.getKey(), e.getValue());
                }
                return Json.response(Collections.singletonList(r));
            }
            default: {
                JsonObject r = new JsonObject();
                r.addProperty("id", lead.getId());
                return Json.response(1, 0, r);
            }
        }
    }

    private JsonObject pushStatus(Params p) {
        String[] prefix = new String[1];
        Map<String, String> fields = p.bracketFields(prefix);
        StubLead lead = server.addLead("cars", prefix[0] == null ? "PushStatus" : prefix[0], fields);
        JsonObject r = new JsonObject();
        r.addProperty("id", lead.getId());
        return Json.response(1, 0, r);
    }
}
