// Stand-in for the app's own backends (not available): reads the stub server's data file and works
// out the documents each backend answers with (variants with keys, tags and specs, model price
// ranges and ratings, per-city prices, offers per variant and city, IBB valuation data, used-car
// listings, ...). Everything served is computed from data.json; nothing is a canned answer.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class StubData {

    final JsonObject raw;
    final JsonObject settings;

    final Map<String, JsonObject> brands = new LinkedHashMap<>();      // key -> source brand
    final Map<String, JsonObject> cities = new LinkedHashMap<>();      // key -> source city (charges)
    final Map<String, JsonObject> models = new LinkedHashMap<>();      // key -> source model
    final Map<String, JsonObject> variants = new LinkedHashMap<>();    // key -> variant doc

    final List<JsonObject> brandDocs = new ArrayList<>();
    final List<JsonObject> cityDocs = new ArrayList<>();
    final List<JsonObject> modelDocs = new ArrayList<>();
    final List<JsonObject> variantDocs = new ArrayList<>();
    final List<JsonObject> priceDocs = new ArrayList<>();
    final List<JsonObject> gopCityDocs = new ArrayList<>();
    final List<JsonObject> dealerDocs = new ArrayList<>();
    final List<JsonObject> variantOfferDocs = new ArrayList<>();
    final List<JsonObject> specialOfferDocs = new ArrayList<>();
    final List<JsonObject> newsDocs = new ArrayList<>();
    final List<JsonObject> videoDocs = new ArrayList<>();
    final List<JsonObject> commentDocs = new ArrayList<>();
    final List<JsonObject> contentDocs = new ArrayList<>();
    final List<JsonObject> rtoDocs = new ArrayList<>();
    final List<JsonObject> voucherDocs = new ArrayList<>();
    final List<JsonObject> ibbCityDocs = new ArrayList<>();
    final List<JsonObject> ibbBrandDocs = new ArrayList<>();
    final List<JsonObject> ibbModelDocs = new ArrayList<>();
    final List<JsonObject> ibbVariantDocs = new ArrayList<>();
    final List<JsonObject> usedCarDocs = new ArrayList<>();
    final List<JsonObject> ucCityDocs = new ArrayList<>();
    final List<JsonObject> ucDealerDocs = new ArrayList<>();

    /** Base address of the server's pictures: the addresses in its answers that the app loads as they are. */
    final String mediaUrl;

    private StubData(JsonObject raw, String mediaUrl) {
        this.raw = raw;
        this.mediaUrl = mediaUrl;
        resolveDates(raw);
        this.settings = Json.obj(raw, "settings");
        build();
    }

    static StubData load(Path file, String mediaUrl) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new StubData(JsonParser.parseReader(r).getAsJsonObject(), mediaUrl);
        }
    }

    // ---------------------------------------------------------------- prices

    JsonObject city(String key) {
        if (key == null) {
            return null;
        }
        JsonObject c = cities.get(key.toLowerCase(Locale.ROOT));
        if (c != null) {
            return c;
        }
        for (JsonObject x : cities.values()) {
            if (key.equalsIgnoreCase(Json.str(x, "city")) || key.equalsIgnoreCase(Json.str(x, "cityId"))) {
                return x;
            }
            for (String alias : Json.strings(Json.arr(x, "aliases"))) {
                if (key.equalsIgnoreCase(alias)) {
                    return x;
                }
            }
        }
        return null;
    }

    /** Ex-showroom price of a variant in a city: base price times the city's price factor, to 100 rupees. */
    long exShowroom(JsonObject variant, JsonObject city) {
        double base = Json.num(variant, "modelPrice", 0);
        return Math.round(base * (city == null ? 1 : Json.num(city, "priceFactor", 1)) / 100) * 100;
    }

    /** The on-road price breakup (fields of the app's OnRoadPriceItem) of a variant in a city. */
    JsonObject onRoad(JsonObject variant, JsonObject city) {
        long showroom = exShowroom(variant, city);
        long rto = Json.rupees(showroom * Json.num(city, "rtoPercent", 0) / 100);
        long insurance = Json.rupees(showroom * Json.num(city, "insurancePercent", 0) / 100);
        long lbt = Json.rupees(showroom * Json.num(city, "lbtPercent", 0) / 100);
        long discount = Json.rupees(showroom * Json.num(city, "discountPercent", 0) / 100);
        long depot = Math.round(Json.num(city, "depot", 0));
        long rsa = Math.round(Json.num(city, "rsa", 0));
        long warranty = Math.round(Json.num(city, "warranty", 0));
        JsonObject o = new JsonObject();
        o.addProperty("model", Json.str(variant, "key"));
        o.addProperty("variant", Json.str(variant, "key"));
        o.addProperty("modelKey", Json.str(variant, "modelKey"));
        o.addProperty("city", Json.str(city, "key"));
        o.addProperty("showroomPrice", showroom);
        o.addProperty("rtoPrice", rto);
        o.addProperty("insurancePrice", insurance);
        o.addProperty("depotPrice", depot);
        o.addProperty("rsaPrice", rsa);
        o.addProperty("warrantyPrice", warranty);
        o.addProperty("lbtPrice", lbt);
        o.addProperty("discountPrice", discount);
        o.addProperty("onRoadPrice", showroom + insurance + depot + rsa + warranty + lbt - discount + rto);
        return o;
    }

    /** Monthly instalment for a loan: P r (1+r)^n / ((1+r)^n - 1). */
    static long emi(double principal, double ratePercentPerYear, int months) {
        if (months <= 0) {
            return 0;
        }
        double r = ratePercentPerYear / 12 / 100;
        if (r == 0) {
            return Math.round(principal / months);
        }
        double f = Math.pow(1 + r, months);
        return Math.round(principal * r * f / (f - 1));
    }

    long defaultEmi(double price) {
        JsonObject e = Json.obj(settings, "emi");
        return emi(price * Json.num(e, "loanShare", 0.9), Json.num(e, "ratePercent", 9.75),
                (int) Json.num(e, "months", 60));
    }

    /** Used-car value: base price, city factor, depreciation by age, adjustment for distance. */
    long usedValue(double basePrice, int year, double cityFactor, double km) {
        JsonObject s = Json.obj(settings, "ibb");
        int age = Math.max(0, LocalDate.now().getYear() - year);
        double v = basePrice * cityFactor;
        if (age > 0) {
            v *= 1 - Json.num(s, "firstYearDepreciation", 0.15);
            v *= Math.pow(1 - Json.num(s, "depreciationPerYear", 0.09), age - 1);
        }
        if (km >= 0) {
            double expected = age * Json.num(s, "kmPerYear", 12000);
            v -= (km - expected) * Json.num(s, "kmPenaltyPerKm", 0.6);
        }
        v = Math.max(v, basePrice * Json.num(s, "floorShare", 0.2));
        return Math.round(v / 1000.0) * 1000;
    }

    JsonObject modelDoc(String key) {
        for (JsonObject m : modelDocs) {
            if (Json.str(m, "key").equalsIgnoreCase(key)) {
                return m;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- building

    private void build() {
        for (JsonObject b : Json.objects(Json.arr(raw, "brands"))) {
            brands.put(Json.str(b, "key"), b);
            JsonObject d = new JsonObject();
            Json.copy(b, d, "key", "brandName", "brandLogo", "tagPath", "popularity");
            d.addProperty("brandPath", Json.str(b, "key"));
            brandDocs.add(d);
        }
        for (JsonObject c : Json.objects(Json.arr(raw, "cities"))) {
            cities.put(Json.str(c, "key"), c);
        }
        buildComments();
        buildModelsAndVariants();
        buildOffers();
        buildCities();
        buildDealers();
        buildMedia();
        for (JsonObject c : Json.objects(Json.arr(raw, "content"))) {
            contentDocs.add(c);
        }
        for (JsonObject v : Json.objects(Json.arr(raw, "vouchers"))) {
            voucherDocs.add(v);
        }
        buildIbb();
        buildUsedCars();
    }

    private final Map<String, List<JsonObject>> commentsByModel = new LinkedHashMap<>();

    private void buildComments() {
        for (JsonObject c : Json.objects(Json.arr(raw, "comments"))) {
            String model = Json.str(c, "model");
            JsonObject d = new JsonObject();
            Json.copy(c, d, "key", "title", "comment", "userName", "rating", "date");
            d.addProperty("modelKey", model);
            d.addProperty("variantKey", model + "-" + Json.slug(Json.str(c, "variant", "")));
            d.addProperty("variantName", Json.str(c, "variant"));
            commentDocs.add(d);
            commentsByModel.computeIfAbsent(model, k -> new ArrayList<>()).add(d);
        }
        commentDocs.sort((a, b) -> Json.str(b, "date", "").compareTo(Json.str(a, "date", "")));
    }

    private static final String[][] PRICE_TAGS = {
            // lakh range -> tag, as the app's PriceEnum names them
            {"0", "3", "1:1"}, {"3", "5", "1:2"}, {"5", "10", "1:3"}, {"10", "20", "1:4"}, {"20", "50", "1:5"}, {"50", "100000", "1:6"}};

    private static String fuelTag(String fuel) {
        switch (fuel.toLowerCase(Locale.ROOT)) {
            case "petrol": return "3:17";
            case "diesel": return "3:18";
            case "lpg": return "3:19";
            case "hybrid": return "3:20";
            case "cng": return "3:21";
            case "electric": return "3:22";
            default: return null;
        }
    }

    private static String bodyTag(String body) {
        switch (body.toLowerCase(Locale.ROOT)) {
            case "hatchback": return "4:22";
            case "sedan": return "4:23";
            case "suv": return "4:24";
            case "crossover": return "4:26";
            case "minivan": return "4:27";
            case "coupe": return "4:28";
            case "convertible": return "4:29";
            default: return null;
        }
    }

    private static List<String> tags(JsonObject model, JsonObject v) {
        List<String> t = new ArrayList<>();
        double lakh = Json.num(v, "price", 0) / 100000.0;
        for (String[] p : PRICE_TAGS) {
            if (lakh >= Double.parseDouble(p[0]) && lakh < Double.parseDouble(p[1])) {
                t.add(p[2]);
            }
        }
        if (lakh < 4) {
            t.add("1:78");
        }
        if (lakh < 5) {
            t.add("1:79");
        }
        if (lakh < 7) {
            t.add("1:80");
        }
        String fuel = fuelTag(Json.str(v, "fuel", ""));
        if (fuel != null) {
            t.add(fuel);
        }
        String body = bodyTag(Json.str(model, "body", ""));
        if (body != null) {
            t.add(body);
        }
        if (lakh >= 30) {
            t.add("1:6");
        }
        t.add("automatic".equalsIgnoreCase(Json.str(v, "transmission")) ? "5:30" : "5:31");
        int seats = (int) Json.num(v, "seats", 5);
        t.add(seats <= 2 ? "6:32" : seats <= 4 ? "6:33" : seats == 5 ? "6:34" : "6:35");
        double litres = Json.num(v, "engineCc", 0) / 1000.0;
        t.add(litres < 2 ? "7:36" : litres < 3 ? "7:37" : litres < 4 ? "7:38" : "7:39");
        return t;
    }

    private static JsonObject param(String name, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("paramName", name);
        p.addProperty("paramValue", value);
        return p;
    }

    /** The grouped specifications (the app's ModelParametersEntity) of a variant. */
    private static JsonObject parameters(JsonObject model, JsonObject v) {
        JsonObject d = Json.obj(model, "dims");
        JsonObject p = new JsonObject();
        JsonArray engine = new JsonArray();
        engine.add(param("Fuel Type", Json.str(v, "fuel", "")));
        engine.add(param("Displacement", Json.str(v, "engineCc", "") + " cc"));
        engine.add(param("Max Power", Json.str(v, "powerBhp", "") + " bhp"));
        engine.add(param("Max Torque", Json.str(v, "torqueNm", "") + " Nm"));
        engine.add(param("ARAI Certified Mileage", Json.str(v, "mileage", "")));
        p.add("engine", engine);
        JsonArray body = new JsonArray();
        body.add(param("Body Type", Json.str(model, "body", "")));
        body.add(param("Seating Capacity", Json.str(v, "seats", "5")));
        body.add(param("Doors", Json.str(d, "doors", "")));
        p.add("body", body);
        JsonArray transmission = new JsonArray();
        transmission.add(param("Transmission Type", Json.str(v, "transmission", "")));
        transmission.add(param("Gears", Json.str(d, "gears", "")));
        p.add("transmission", transmission);
        JsonArray dims = new JsonArray();
        dims.add(param("Length", Json.str(d, "length", "") + " mm"));
        dims.add(param("Width", Json.str(d, "width", "") + " mm"));
        dims.add(param("Height", Json.str(d, "height", "") + " mm"));
        dims.add(param("Wheelbase", Json.str(d, "wheelbase", "") + " mm"));
        dims.add(param("Kerb Weight", Json.str(d, "kerbWeight", "") + " kg"));
        dims.add(param("Boot Space", Json.str(d, "boot", "") + " litres"));
        dims.add(param("Fuel Tank Capacity", Json.str(d, "tank", "") + " litres"));
        p.add("dimensionsAndWeights", dims);
        JsonArray performance = new JsonArray();
        performance.add(param("Top Speed", Json.str(d, "topSpeed", "") + " km/h"));
        p.add("performance", performance);
        JsonArray safety = new JsonArray();
        int airbags = (int) Json.num(d, "airbags", 0);
        safety.add(param("Airbags", airbags == 0 ? "No" : String.valueOf(airbags)));
        safety.add(param("ABS", airbags > 0 ? "Yes" : "No"));
        p.add("safety", safety);
        JsonArray wheels = new JsonArray();
        wheels.add(param("Tyre Size", Json.str(d, "tyre", "")));
        p.add("suspensionsBrakesWheelsAndTyres", wheels);
        JsonArray warranty = new JsonArray();
        warranty.add(param("Warranty", Json.str(d, "warranty", "")));
        p.add("warranty", warranty);
        boolean auto = "automatic".equalsIgnoreCase(Json.str(v, "transmission"));
        JsonArray comfort = new JsonArray();
        comfort.add(param("Air Conditioner", "Yes"));
        comfort.add(param("Cruise Control", auto ? "Yes" : "No"));
        p.add("comfort", comfort);
        JsonArray exterior = new JsonArray();
        exterior.add(param("Colours", String.valueOf(Json.arr(model, "colors").size())));
        p.add("exterior", exterior);
        JsonArray interior = new JsonArray();
        interior.add(param("Seat Upholstery", Json.num(v, "price", 0) > 2000000 ? "Leather" : "Fabric"));
        p.add("interior", interior);
        JsonArray instrumentation = new JsonArray();
        instrumentation.add(param("Tachometer", "Yes"));
        p.add("instrumentation", instrumentation);
        return p;
    }

    private JsonArray colors(JsonObject model) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Json.objects(Json.arr(model, "colors"))) {
            JsonObject o = new JsonObject();
            Json.copy(c, o, "color", "hex", "metallic");
            o.addProperty("image", "colors/" + Json.str(model, "key") + "-" + Json.slug(Json.str(c, "color", "")) + ".png");
            out.add(o);
        }
        return out;
    }

    private JsonArray keyFeatures(JsonObject model) {
        JsonArray out = new JsonArray();
        for (JsonObject k : Json.objects(Json.arr(model, "keyFeatures"))) {
            JsonObject o = new JsonObject();
            Json.copy(k, o, "title", "description");
            o.addProperty("image", "features/" + Json.slug(Json.str(k, "title", "")) + ".png");
            out.add(o);
        }
        return out;
    }

    private void buildModelsAndVariants() {
        JsonObject baseCity = cities.get(Json.str(settings, "basePriceCity", "delhi"));
        for (JsonObject m : Json.objects(Json.arr(raw, "models"))) {
            String key = Json.str(m, "key");
            models.put(key, m);
            JsonObject brand = brands.get(Json.str(m, "brand"));
            List<JsonObject> comments = commentsByModel.getOrDefault(key, Collections.<JsonObject>emptyList());

            List<String> variantKeys = new ArrayList<>();
            Set<String> modelTags = new LinkedHashSet<>();
            double min = 0;
            double max = 0;
            long minEmi = 0;
            for (JsonObject v : Json.objects(Json.arr(m, "variants"))) {
                String vkey = key + "-" + Json.slug(Json.str(v, "name"));
                variantKeys.add(vkey);
                List<String> tags = tags(m, v);
                modelTags.addAll(tags);
                double price = Json.num(v, "price", 0);
                min = min == 0 ? price : Math.min(min, price);
                max = Math.max(max, price);

                JsonObject d = new JsonObject();
                d.addProperty("key", vkey);
                d.addProperty("modelName", Json.str(v, "name"));
                d.addProperty("modelPath", Json.slug(Json.str(v, "name")));
                d.addProperty("modelPrice", Math.round(price));
                d.addProperty("modelTags", String.join(",", tags));
                d.addProperty("modelCustomText", "<p>" + Json.str(m, "brandName", Json.str(brand, "brandName")) + " "
                        + Json.str(m, "name") + " " + Json.str(v, "name") + ": " + Json.str(v, "fuel") + ", "
                        + Json.str(v, "transmission") + ", " + Json.str(v, "mileage") + " kmpl.</p>");
                d.addProperty("powerPath", Json.str(v, "powerBhp") + " bhp");
                d.addProperty("mileagePath", Json.str(v, "mileage") + " kmpl");
                d.addProperty("fuelPath", Json.str(v, "fuel"));
                d.addProperty("complectName", Json.str(m, "name"));
                d.addProperty("complectPath", Json.slug(Json.str(m, "name")));
                d.addProperty("complectImg", Json.str(m, "image"));
                d.addProperty("complectAdd", Json.str(m, "body"));
                d.addProperty("carState", Json.str(m, "state"));
                d.addProperty("modelState", Json.str(m, "state"));
                d.addProperty("brandName", Json.str(brand, "brandName"));
                d.addProperty("brandPath", Json.str(m, "brand"));
                d.addProperty("modelDesc", Json.str(m, "description"));
                d.addProperty("modelKey", key);
                d.addProperty("priceMin", Math.round(price));
                d.addProperty("priceMax", Math.round(price));
                d.addProperty("fuel", Json.str(v, "fuel"));
                d.addProperty("transmission", Json.str(v, "transmission"));
                d.addProperty("seats", (int) Json.num(v, "seats", 5));
                d.addProperty("engineCc", (int) Json.num(v, "engineCc", 0));
                d.addProperty("popularity", Json.num(m, "popularity", 0));
                rate(d, comments, vkey);
                d.add("photos", Json.arr(m, "photos").deepCopy());
                d.add("parameters", parameters(m, v));
                d.add("keyFeatures", keyFeatures(m));
                d.add("colors", colors(m));
                long emi = defaultEmi(exShowroom(d, baseCity));
                d.addProperty("emi", emi);
                minEmi = minEmi == 0 ? emi : Math.min(minEmi, emi);
                variants.put(vkey, d);
                variantDocs.add(d);
            }
            JsonObject expected = Json.obj(m, "expectedPrice");
            if (variantKeys.isEmpty() && expected.size() > 0) {
                min = Json.num(expected, "min", 0);
                max = Json.num(expected, "max", 0);
                minEmi = defaultEmi(min);
            }
            double factor = baseCity == null ? 1 : Json.num(baseCity, "priceFactor", 1);

            JsonObject d = new JsonObject();
            d.addProperty("key", key);
            d.addProperty("brandName", Json.str(brand, "brandName"));
            d.addProperty("brandPath", Json.str(m, "brand"));
            d.addProperty("complectName", Json.str(m, "name"));
            d.addProperty("complectPath", Json.slug(Json.str(m, "name")));
            d.addProperty("complectAdd", Json.str(m, "body"));
            d.addProperty("complectImg", Json.str(m, "image"));
            d.addProperty("image", Json.str(m, "image"));
            d.addProperty("carState", Json.str(m, "state"));
            d.addProperty("launchDate", Json.str(m, "launchDate"));
            String launch = Json.str(m, "launchDate", LocalDate.now().toString());
            d.addProperty("year", launch.substring(0, 4));
            d.addProperty("priceMin", Math.round(min * factor));
            d.addProperty("priceMax", Math.round(max * factor));
            d.addProperty("emi", minEmi);
            d.addProperty("popularity", Json.num(m, "popularity", 0));
            d.addProperty("description", Json.str(m, "description"));
            d.addProperty("modelTags", String.join(",", modelTags));
            rate(d, comments, null);
            d.add("photos", Json.arr(m, "photos").deepCopy());
            d.add("mates", Json.arr(m, "mates").deepCopy());
            d.add("variants", Json.array(variantKeys));
            d.add("keyFeatures", keyFeatures(m));
            d.add("colors", colors(m));
            JsonArray exterior = new JsonArray();
            for (JsonObject c : Json.objects(d.getAsJsonArray("colors"))) {
                JsonObject e = new JsonObject();
                Json.copy(c, e, "hex", "color", "image");
                exterior.add(e);
            }
            d.add("exterior", exterior);
            JsonArray interior = new JsonArray();
            if (!variantKeys.isEmpty()) {
                JsonObject in = new JsonObject();
                in.addProperty("imageUri", "interior/" + key + "-360.jpg");
                in.addProperty("quality", "high");
                in.addProperty("thumb", "interior/" + key + "-360-thumb.jpg");
                interior.add(in);
            }
            d.add("interior", interior);
            JsonArray horn = new JsonArray();
            JsonArray engineVideo = new JsonArray();
            if (!variantKeys.isEmpty()) {
                JsonObject h = new JsonObject();
                h.addProperty("title", "Horn");
                h.addProperty("url", "sounds/" + key + "-horn.mp3");
                horn.add(h);
                JsonObject ev = new JsonObject();
                ev.addProperty("title", "Engine sound");
                ev.addProperty("url", "sounds/" + key + "-engine.mp3");
                engineVideo.add(ev);
            }
            d.add("hornSound", horn);
            d.add("engineVideo", engineVideo);
            d.add("prosCons", Json.arr(m, "prosCons").deepCopy());
            d.add("prosAndCons", Json.arr(m, "prosCons").deepCopy());
            d.add("reviews", Json.arr(m, "reviews").deepCopy());
            modelDocs.add(d);
        }
    }

    /** Rating and rating count from the comments (of one variant, or of the whole model). */
    private static void rate(JsonObject doc, List<JsonObject> comments, String variantKey) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : comments) {
            if (variantKey == null || variantKey.equals(Json.str(c, "variantKey"))) {
                sum += Json.num(c, "rating", 0);
                n++;
            }
        }
        doc.addProperty("rating", n == 0 ? 0 : Math.round(sum / n * 10) / 10.0);
        doc.addProperty("ratingCount", n);
    }

    private final Set<String> citiesWithOffers = new LinkedHashSet<>();

    private void buildOffers() {
        int n = 0;
        for (JsonObject o : Json.objects(Json.arr(raw, "offers"))) {
            n++;
            String modelKey = Json.str(o, "model");
            JsonObject model = models.get(modelKey);
            JsonObject brand = brands.get(Json.str(model, "brand"));
            List<JsonObject> targets = new ArrayList<>();
            JsonElement vs = o.get("variants");
            for (String vk : Json.strings(Json.arr(modelDoc(modelKey), "variants"))) {
                JsonObject v = variants.get(vk);
                if (vs == null || (vs.isJsonPrimitive() && "*".equals(vs.getAsString()))
                        || (vs.isJsonArray() && Json.strings(vs.getAsJsonArray()).contains(Json.str(v, "modelName")))) {
                    targets.add(v);
                }
            }
            for (String cityKey : Json.strings(Json.arr(o, "cities"))) {
                JsonObject city = cities.get(cityKey);
                citiesWithOffers.add(cityKey);
                for (JsonObject v : targets) {
                    JsonObject d = new JsonObject();
                    d.addProperty("key", "offer-" + n + "-" + cityKey + "-" + Json.str(v, "key"));
                    d.addProperty("name", Json.str(o, "name"));
                    d.addProperty("brief", Json.str(o, "brief"));
                    d.addProperty("worth", Math.round(Json.num(o, "worth", 0)));
                    d.addProperty("expireDate", Json.str(o, "expireDate"));
                    d.addProperty("image", Json.str(o, "image"));
                    d.addProperty("city", Json.str(city, "city"));
                    d.addProperty("cityPath", cityKey);
                    d.addProperty("brand", Json.str(model, "brand"));
                    d.addProperty("brandName", Json.str(brand, "brandName"));
                    d.addProperty("model", modelKey);
                    d.addProperty("variant", Json.str(v, "key"));
                    d.addProperty("variantName", Json.str(v, "modelName"));
                    d.addProperty("carName", Json.str(brand, "brandName") + " " + Json.str(model, "name") + " " + Json.str(v, "modelName"));
                    d.addProperty("onroadPrice", onRoad(v, city).get("onRoadPrice").getAsLong());
                    variantOfferDocs.add(d);
                }
                JsonObject s = new JsonObject();
                s.addProperty("key", "special-" + n + "-" + cityKey);
                s.addProperty("title", Json.str(o, "name"));
                s.addProperty("name", Json.str(o, "name"));
                s.addProperty("description", Json.str(o, "brief"));
                s.addProperty("brief", Json.str(o, "brief"));
                s.addProperty("worth", Math.round(Json.num(o, "worth", 0)));
                s.addProperty("expireDate", Json.str(o, "expireDate"));
                s.addProperty("image", Json.str(o, "image"));
                s.addProperty("city", cityKey);
                s.addProperty("brand", Json.str(model, "brand"));
                s.addProperty("model", modelKey);
                JsonArray vk = new JsonArray();
                for (JsonObject v : targets) {
                    vk.add(Json.str(v, "key"));
                }
                s.add("variants", vk);
                specialOfferDocs.add(s);
            }
        }
    }

    private void buildCities() {
        for (JsonObject c : cities.values()) {
            JsonObject d = new JsonObject();
            String key = Json.str(c, "key");
            d.addProperty("key", key);
            d.addProperty("city", Json.str(c, "city"));
            d.addProperty("cityPath", key);
            Json.copy(c, d, "regionName", "regionDistrictName", "lat", "lng");
            d.addProperty("hasOffer", citiesWithOffers.contains(key) ? 1 : 0);
            d.add("_aliases", Json.arr(c, "aliases").deepCopy());
            cityDocs.add(d);
            for (JsonObject r : Json.objects(Json.arr(c, "rtos"))) {
                JsonObject o = new JsonObject();
                Json.copy(r, o, "code", "name");
                o.addProperty("city", key);
                rtoDocs.add(o);
            }
            for (JsonObject v : variantDocs) {
                JsonObject p = new JsonObject();
                p.addProperty("model", Json.str(v, "modelKey"));
                p.addProperty("variant", Json.str(v, "key"));
                p.addProperty("city", key);
                p.addProperty("price", exShowroom(v, c));
                priceDocs.add(p);
            }
            for (JsonObject m : modelDocs) {
                JsonArray vk = Json.arr(m, "variants");
                if (vk.size() == 0) {
                    continue;
                }
                JsonObject g = new JsonObject();
                g.addProperty("modelKey", Json.str(m, "key"));
                g.addProperty("model", Json.str(m, "key"));
                g.addProperty("city", Json.str(c, "city"));
                g.addProperty("cityPath", key);
                g.add("variants", vk.deepCopy());
                gopCityDocs.add(g);
            }
        }
    }

    private void buildDealers() {
        Map<String, Integer> perCity = new LinkedHashMap<>();
        for (JsonObject s : Json.objects(Json.arr(raw, "dealers"))) {
            String brandKey = Json.str(s, "brand");
            String cityKey = Json.str(s, "city");
            JsonObject brand = brands.get(brandKey);
            JsonObject city = cities.get(cityKey);
            int i = perCity.merge(cityKey, 1, Integer::sum);
            JsonObject d = new JsonObject();
            d.addProperty("key", Json.slug(brandKey + "-" + cityKey + "-" + Json.str(s, "name")));
            Json.copy(s, d, "name", "address", "postcode", "phones", "email", "site", "premium",
                    "newCarSales", "usedCarSales", "serviceCenter");
            d.addProperty("brand", brandKey);
            d.addProperty("brandPath", brandKey);
            d.addProperty("brandName", Json.str(brand, "brandName"));
            d.addProperty("city", cityKey);
            d.addProperty("cityPath", cityKey);
            d.addProperty("cityName", Json.str(city, "city"));
            d.addProperty("localityName", Json.str(s, "locality"));
            d.addProperty("contactName", Json.str(s, "contact"));
            // A showroom sits a little way from the city centre, each one in another direction.
            double angle = i * 2.1;
            d.addProperty("point_0", Math.round((Json.num(city, "lat", 0) + 0.03 * Math.sin(angle)) * 1e6) / 1e6);
            d.addProperty("point_1", Math.round((Json.num(city, "lng", 0) + 0.03 * Math.cos(angle)) * 1e6) / 1e6);
            dealerDocs.add(d);
        }
        // A car is sold in the cities where its brand has a showroom (filter field city_path).
        Map<String, Set<String>> brandCities = new LinkedHashMap<>();
        for (JsonObject d : dealerDocs) {
            brandCities.computeIfAbsent(Json.str(d, "brand"), k -> new LinkedHashSet<>()).add(Json.str(d, "city"));
        }
        for (JsonObject d : modelDocs) {
            d.add("_cities", Json.array(brandCities.getOrDefault(Json.str(d, "brandPath"), Collections.<String>emptySet())));
        }
        for (JsonObject d : variantDocs) {
            d.add("_cities", Json.array(brandCities.getOrDefault(Json.str(d, "brandPath"), Collections.<String>emptySet())));
        }
    }

    private void buildMedia() {
        for (JsonObject n : Json.objects(Json.arr(raw, "news"))) {
            JsonObject d = n.deepCopy();
            d.addProperty("updated", Json.str(n, "created"));
            newsDocs.add(d);
        }
        newsDocs.sort((a, b) -> Json.str(b, "created", "").compareTo(Json.str(a, "created", "")));
        for (JsonObject v : Json.objects(Json.arr(raw, "videos"))) {
            JsonObject d = v.deepCopy();
            String url = Json.str(v, "url", "");
            int eq = url.lastIndexOf('=');
            d.addProperty("youtubeVideoId", eq >= 0 ? url.substring(eq + 1) : url);
            d.addProperty("image", mediaUrl + Json.str(v, "image"));
            videoDocs.add(d);
        }
        // A model's videos are the videos that name it.
        for (JsonObject m : modelDocs) {
            JsonArray vids = new JsonArray();
            for (JsonObject v : videoDocs) {
                if (Json.strings(Json.arr(v, "models")).contains(Json.str(m, "key"))) {
                    vids.add(v.deepCopy());
                }
            }
            m.add("videos", vids);
        }
    }

    private void buildIbb() {
        Set<String> seenBrands = new LinkedHashSet<>();
        Set<String> seenModels = new LinkedHashSet<>();
        int thisYear = LocalDate.now().getYear();
        for (JsonObject c : cities.values()) {
            JsonObject d = new JsonObject();
            d.addProperty("city", Json.str(c, "city"));
            d.addProperty("cityPath", Json.str(c, "key"));
            d.addProperty("key", Json.str(c, "key"));
            ibbCityDocs.add(d);
        }
        for (JsonObject m : modelDocs) {
            String state = Json.str(m, "carState", "");
            if (state.equalsIgnoreCase("annonse")) {
                continue; // not on the road yet, so nothing to value
            }
            JsonObject source = models.get(Json.str(m, "key"));
            String brand = Json.str(m, "brandName");
            if (seenBrands.add(brand)) {
                JsonObject b = new JsonObject();
                b.addProperty("brand", brand);
                b.addProperty("key", Json.str(m, "brandPath"));
                ibbBrandDocs.add(b);
            }
            String model = Json.str(m, "complectName");
            if (seenModels.add(brand + "/" + model)) {
                JsonObject o = new JsonObject();
                o.addProperty("brand", brand);
                o.addProperty("model", model);
                o.addProperty("key", Json.str(m, "key"));
                ibbModelDocs.add(o);
            }
            int since = thisYear - (int) Json.num(source, "onSaleYears", 0);
            for (String vk : Json.strings(Json.arr(m, "variants"))) {
                JsonObject v = variants.get(vk);
                JsonObject o = new JsonObject();
                o.addProperty("key", vk);
                o.addProperty("brand", brand);
                o.addProperty("model", model);
                o.addProperty("variant", Json.str(v, "modelName"));
                o.addProperty("fuel", Json.str(v, "fuel"));
                o.addProperty("basePrice", Math.round(Json.num(v, "modelPrice", 0)));
                o.addProperty("fromYear", since);
                o.addProperty("toYear", state.equalsIgnoreCase("made_off") ? Math.max(since, thisYear - 1) : thisYear);
                ibbVariantDocs.add(o);
            }
        }
    }

    private void buildUsedCars() {
        Map<String, JsonObject> dealersByName = new LinkedHashMap<>();
        for (JsonObject u : Json.objects(Json.arr(raw, "ucDealers"))) {
            dealersByName.put(Json.str(u, "userName"), u);
            JsonObject d = new JsonObject();
            d.addProperty("user_id", Json.str(u, "userId"));
            d.addProperty("user_name", Json.str(u, "userName"));
            String contact = Json.str(u, "contact", "");
            int sp = contact.indexOf(' ');
            d.addProperty("first_name", sp < 0 ? contact : contact.substring(0, sp));
            d.addProperty("last_name", sp < 0 ? "" : contact.substring(sp + 1));
            d.addProperty("company_name", Json.str(u, "companyName"));
            Json.copy(u, d, "address", "phone");
            d.addProperty("city_path", Json.str(u, "city"));
            ucDealerDocs.add(d);
        }
        Set<String> listedCities = new LinkedHashSet<>();
        for (JsonObject u : Json.objects(Json.arr(raw, "usedCars"))) {
            JsonObject v = variants.get(Json.str(u, "variant"));
            JsonObject city = cities.get(Json.str(u, "city"));
            if (v == null || city == null) {
                continue;
            }
            JsonObject dealer = dealersByName.get(Json.str(u, "dealer"));
            int year = LocalDate.now().getYear() - (int) Json.num(u, "ageYears", 0);
            double km = Json.num(u, "km", 0);
            JsonObject d = new JsonObject();
            d.addProperty("object_id", (int) Json.num(u, "objectId", 0));
            d.addProperty("guid", Json.str(u, "guid"));
            d.addProperty("short_guid", Json.str(u, "guid", "").replace("uc-", ""));
            d.addProperty("brand", Json.str(v, "brandName"));
            d.addProperty("brand_path", Json.str(v, "brandPath"));
            d.addProperty("brand_key", Json.str(v, "brandPath"));
            d.addProperty("model", Json.str(v, "complectName"));
            d.addProperty("model_path", Json.str(v, "complectPath"));
            d.addProperty("model_key", Json.str(v, "modelKey"));
            d.addProperty("variant", Json.str(v, "modelName"));
            d.addProperty("variant_path", Json.str(v, "modelPath"));
            d.addProperty("variant_key", Json.str(v, "key"));
            d.addProperty("city", Json.str(city, "city"));
            d.addProperty("city_path", Json.str(city, "key"));
            d.addProperty("year", year);
            d.addProperty("km_driven", (int) km);
            d.addProperty("owners", (int) Json.num(u, "owners", 1));
            d.addProperty("fuel_type", Json.str(v, "fuel"));
            d.addProperty("body_type", Json.str(v, "complectAdd"));
            d.addProperty("transmission", Json.str(v, "transmission"));
            d.addProperty("color", Json.str(u, "color"));
            d.addProperty("engine", Json.str(v, "engineCc") + " cc");
            d.addProperty("description", Json.str(u, "description"));
            d.addProperty("special_conditions", "");
            d.addProperty("price", (int) usedValue(Json.num(v, "modelPrice", 0), year, Json.num(city, "ibbFactor", 1), km));
            d.addProperty("user_name", Json.str(u, "dealer"));
            d.addProperty("user_status", 1);
            d.addProperty("status", 0);
            d.addProperty("step", 5);
            d.addProperty("have_certificated", "no");
            d.addProperty("classified_phone", Json.str(dealer, "phone"));
            d.addProperty("vn_phone", Json.str(dealer, "phone"));
            d.addProperty("address", Json.str(dealer, "address"));
            long created = LocalDate.now().minusDays((long) Json.num(u, "objectId", 0) % 30).toEpochDay() * 86400L;
            d.addProperty("created_at", (int) created);
            d.addProperty("updated_at", (int) created);
            JsonObject main = new JsonObject();
            main.addProperty("url", mediaUrl + "uc/" + Json.str(u, "guid") + "-1.jpg");
            main.addProperty("thumbnail", mediaUrl + "uc/" + Json.str(u, "guid") + "-1-thumb.jpg");
            d.add("main_image", main);
            JsonArray images = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject img = new JsonObject();
                img.addProperty("url", mediaUrl + "uc/" + Json.str(u, "guid") + "-" + i + ".jpg");
                img.addProperty("thumbnail", mediaUrl + "uc/" + Json.str(u, "guid") + "-" + i + "-thumb.jpg");
                images.add(img);
            }
            d.add("images", images);
            JsonObject params = new JsonObject();
            JsonArray seats = new JsonArray();
            seats.add(Json.str(v, "seats", "5"));
            params.add("specification_body_seating_capacity", seats);
            JsonArray power = new JsonArray();
            power.add(Json.str(v, "powerPath"));
            params.add("specification_engine_power", power);
            d.add("params", params);
            usedCarDocs.add(d);
            listedCities.add(Json.str(city, "key"));
        }
        for (JsonObject c : cities.values()) {
            JsonObject d = new JsonObject();
            d.addProperty("key_value", Json.str(c, "key"));
            d.addProperty("name", Json.str(c, "city"));
            Json.copy(c, d, "lat", "lng");
            d.add("_aliases", Json.arr(c, "aliases").deepCopy());
            int count = 0;
            for (JsonObject u : usedCarDocs) {
                if (Json.str(c, "key").equals(Json.str(u, "city_path"))) {
                    count++;
                }
            }
            d.addProperty("count", count);
            ucCityDocs.add(d);
        }
    }

    // ---------------------------------------------------------------- dates

    /** "@days:N" and "@days:N hh:mm:ss" become today's date plus N days (and the time). */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> x : new ArrayList<>(o.entrySet())) {
                JsonElement v = x.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@days:")) {
                    o.addProperty(x.getKey(), date(v.getAsString()));
                } else {
                    resolveDates(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@days:")) {
                    a.set(i, Json.value(date(v.getAsString())));
                } else {
                    resolveDates(v);
                }
            }
        }
    }

    private static String date(String spec) {
        String s = spec.substring("@days:".length()).trim();
        String time = null;
        int sp = s.indexOf(' ');
        if (sp > 0) {
            time = s.substring(sp + 1).trim();
            s = s.substring(0, sp);
        }
        String d = LocalDate.now().plusDays(Long.parseLong(s.replace("+", ""))).toString();
        return time == null ? d : d + " " + time;
    }
}
