// Stand-in for the app's own backends (not available): the car loan and insurance API (the app's
// FinanceApi, base path /finance/). Each loan step is kept under the lead id the first step hands
// out; the applicant's cars and the bank offers are worked out from what the steps sent (car,
// city, income) and the banks in the data: loan to value, income-based limit, EMI from the rate
// and tenure.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FinanceBackend extends StubServer.Backend {

    FinanceBackend(StubServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String method, String path, Params p, JsonObject body) {
        JsonObject b = body == null ? fromParams(p) : body;
        switch (path) {
            case "v1/make-model/list":
                return carList();
            case "v1/city/list":
                return cityList(p.get("deal_in"));
            case "v1/company/list":
                return companyList();
            case "v1/lead/customer-detail":
                return customerDetail(b);
            case "v1/lead/occupation-detail":
                return step("occupation-detail", b);
            case "v1/lead/other-detail":
                return step("other-detail", b);
            case "v1/lead/car-detail":
                return step("car-detail", b);
            case "v1/lead/offer-detail":
                return step("offer-detail", b);
            case "v1/lead/applicant-cars":
                return applicantCars(b);
            case "v1/lead/offer-for-applicant":
                return bankOffers(b);
            case "insurance/lead/create-leads":
                return insuranceLead(b);
            default:
                return null;
        }
    }

    private static JsonObject fromParams(Params p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : p.flat().entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("message", new JsonArray());
        return o;
    }

    private static JsonObject fail(List<String> messages) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("message", Json.array(messages));
        return o;
    }

    /** The first non-empty value under any of the names (the app's field names vary by step). */
    private static String pick(JsonObject b, String... names) {
        for (String n : names) {
            String v = Json.str(b, n);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return null;
    }

    private static Map<String, String> fields(JsonObject b) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            JsonElement v = e.getValue();
            if (v != null && !v.isJsonNull()) {
                m.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- lists

    private JsonObject carList() {
        JsonObject result = new JsonObject();
        for (JsonObject m : data.modelDocs) {
            if ("normal".equalsIgnoreCase(Json.str(m, "carState")) && Json.arr(m, "variants").size() > 0) {
                result.addProperty(Json.str(m, "key"), Json.str(m, "brandName") + " " + Json.str(m, "complectName"));
            }
        }
        JsonObject o = ok();
        o.addProperty("count", result.size());
        o.add("result", result);
        return o;
    }

    private JsonObject cityList(String dealIn) {
        JsonObject list = new JsonObject();
        for (JsonObject c : data.cities.values()) {
            JsonArray deals = Json.arr(c, "dealIn");
            if (dealIn != null && !dealIn.isEmpty() && deals.size() > 0 && !Json.strings(deals).contains(dealIn)) {
                continue;
            }
            list.addProperty(Json.str(c, "key"), Json.str(c, "city"));
        }
        JsonObject result = new JsonObject();
        result.add("city-list", list);
        JsonObject o = ok();
        o.addProperty("count", list.size());
        o.add("result", result);
        return o;
    }

    private JsonObject companyList() {
        JsonArray companies = Json.arr(Json.obj(data.raw, "finance"), "companies");
        JsonObject o = ok();
        o.addProperty("count", companies.size());
        o.add("result", companies.deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- loan steps

    private JsonObject customerDetail(JsonObject b) {
        List<String> errors = new ArrayList<>();
        String name = pick(b, "name");
        String mobile = pick(b, "mobile", "phone");
        String email = pick(b, "email");
        if (name == null) {
            errors.add("Name is required");
        }
        if (mobile == null || StubServer.normalisePhone(mobile).length() != 10) {
            errors.add("Enter a valid 10-digit mobile number");
        }
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("Enter a valid e-mail address");
        }
        if (!errors.isEmpty()) {
            return fail(errors);
        }
        String id = pick(b, "id");
        if (id == null || server.findLead("finance", id) == null) {
            id = server.nextId();
        }
        server.addLead(id, "finance", "customer-detail", fields(b));
        JsonObject o = ok();
        o.addProperty("id", id);
        o.addProperty("hash-key", hash(id + ":" + StubServer.normalisePhone(mobile)));
        return o;
    }

    private JsonObject step(String type, JsonObject b) {
        String id = pick(b, "id");
        if (id == null) {
            id = server.nextId();
        }
        server.addLead(id, "finance", type, fields(b));
        JsonObject o = ok();
        o.addProperty("id", id);
        return o;
    }

    private static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder h = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                h.append(String.format("%02x", d[i]));
            }
            return h.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(s.hashCode());
        }
    }

    // ---------------------------------------------------------------- applicant's car

    private JsonObject modelFor(String makeModel) {
        if (makeModel == null) {
            return null;
        }
        JsonObject m = data.modelDoc(makeModel);
        if (m != null) {
            return m;
        }
        for (JsonObject x : data.modelDocs) {
            if (makeModel.equalsIgnoreCase(Json.str(x, "brandName") + " " + Json.str(x, "complectName"))) {
                return x;
            }
        }
        return null;
    }

    private JsonObject applicantCars(JsonObject b) {
        String id = pick(b, "id");
        Map<String, String> lead = id == null ? new LinkedHashMap<String, String>() : server.leadFields("finance", id);
        JsonObject model = modelFor(lead.get("make_model"));
        if (model == null) {
            List<String> m = new ArrayList<>();
            m.add(id == null || lead.isEmpty() ? "Unknown application" : "No car chosen for this application");
            return fail(m);
        }
        JsonObject city = data.city(lead.containsKey("id_city") ? lead.get("id_city") : lead.get("city"));
        if (city == null) {
            city = data.cities.get(Json.str(data.settings, "basePriceCity", "delhi"));
        }
        JsonObject o = ok();
        o.addProperty("id", id);
        o.addProperty("model_year", Json.str(model, "year"));
        o.addProperty("car_name", Json.str(model, "brandName") + " " + Json.str(model, "complectName"));
        o.addProperty("brand_name", Json.str(model, "brandName"));
        o.addProperty("body_type", Json.str(model, "complectAdd"));
        o.addProperty("buying_period", lead.get("buying_status"));
        JsonArray variants = new JsonArray();
        JsonObject selected = null;
        for (String vk : Json.strings(Json.arr(model, "variants"))) {
            JsonObject v = data.variants.get(vk);
            JsonObject d = new JsonObject();
            d.addProperty("version_key", vk);
            d.addProperty("version_name", Json.str(v, "modelName"));
            d.addProperty("price", String.valueOf(data.exShowroom(v, city)));
            d.addProperty("on_road_price", String.valueOf(data.onRoad(v, city).get("onRoadPrice").getAsLong()));
            d.addProperty("image_url", data.mediaUrl + Json.str(model, "complectImg"));
            variants.add(d);
            if (selected == null || vk.equals(lead.get("variant_id"))) {
                selected = d;
            }
        }
        o.add("variants", variants);
        o.add("selected", selected);
        return o;
    }

    // ---------------------------------------------------------------- bank offers

    private JsonObject bankOffers(JsonObject b) {
        JsonObject settings = Json.obj(data.settings, "finance");
        String id = pick(b, "id");
        Map<String, String> lead = id == null ? new LinkedHashMap<String, String>() : server.leadFields("finance", id);
        double car = number(pick(b, "car_amount", "carAmount"));
        double requested = number(pick(b, "loan_amount", "loanAmount"));
        int years = (int) number(pick(b, "tenure"));
        if (years <= 0) {
            years = (int) Json.num(settings, "defaultTenureYears", 5);
        }
        double income = number(lead.get("gross_income"));
        double existingEmi = number(lead.get("monthly_emi"));
        double minLoan = Json.num(settings, "minLoan", 100000);
        if (car <= 0) {
            List<String> m = new ArrayList<>();
            m.add("Car price is required");
            return fail(m);
        }
        if (requested <= 0 || requested > car) {
            requested = car * 0.8;
        }

        List<JsonObject> banks = Json.objects(Json.arr(Json.obj(data.raw, "finance"), "banks"));
        Map<JsonObject, Long> maxLoans = new LinkedHashMap<>();
        long best = 0;
        for (JsonObject bank : banks) {
            if (years > Json.num(bank, "maxTenureYears", 7)) {
                continue;
            }
            long max = maxLoan(bank, car, income, existingEmi, years);
            maxLoans.put(bank, max);
            best = Math.max(best, max);
        }
        boolean userDefined = requested <= best;
        long loan = Math.round(userDefined ? requested : best);
        if (loan < minLoan) {
            List<String> m = new ArrayList<>();
            m.add(maxLoans.isEmpty() ? "No bank lends for " + years + " years" : "The income given does not support a loan");
            JsonObject f = fail(m);
            f.addProperty("id", id);
            return f;
        }
        int months = years * 12;
        JsonArray offers = new JsonArray();
        long highestEmi = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<JsonObject, Long> e : maxLoans.entrySet()) {
            if (e.getValue() < loan) {
                continue;
            }
            JsonObject bank = e.getKey();
            double rate = Json.num(bank, "ratePercent", 10);
            long emi = StubData.emi(loan, rate, months);
            highestEmi = Math.max(highestEmi, emi);
            JsonObject o = new JsonObject();
            o.addProperty("bank_name", Json.str(bank, "name"));
            o.addProperty("bank_id", Json.str(bank, "id"));
            o.addProperty("offer_id", Json.str(bank, "id") + "-" + years + "y");
            o.addProperty("bank_img", data.mediaUrl + Json.str(bank, "img"));
            o.addProperty("EMI", String.valueOf(emi));
            o.addProperty("ROI", trim(rate));
            o.addProperty("closure_charges", Json.str(bank, "closureCharges"));
            o.addProperty("max_tenure", String.valueOf((int) Json.num(bank, "maxTenureYears", 7)));
            o.addProperty("max_loan", String.valueOf(e.getValue()));
            o.addProperty("processing_fee", String.valueOf(Math.round(loan * Json.num(bank, "processingFeePercent", 1) / 100)));
            o.add("auto_offer", Json.arr(bank, "offers").deepCopy());
            rows.add(o);
        }
        rows.sort((x, y) -> Long.compare(Long.parseLong(Json.str(x, "EMI")), Long.parseLong(Json.str(y, "EMI"))));
        for (JsonObject o : rows) {
            long emi = Long.parseLong(Json.str(o, "EMI"));
            o.addProperty("savings", String.valueOf((highestEmi - emi) * months));
            offers.add(o);
        }
        JsonObject o = ok();
        if (!userDefined) {
            // The app shows this message when the loan amount was lowered to what the banks lend.
            o.add("message", Json.array(Collections.singletonList(
                    "The income given supports a loan of at most " + loan)));
        }
        o.addProperty("id", id);
        o.addProperty("tenure", String.valueOf(years));
        o.addProperty("loan_amount", String.valueOf(loan));
        o.addProperty("down_payment", String.valueOf(Math.round(car - loan)));
        o.addProperty("user_defined", userDefined);
        o.add("banks", offers);
        if (id != null) {
            Map<String, String> f = fields(b);
            f.put("offers", String.valueOf(offers.size()));
            server.addLead(id, "finance", "offer-for-applicant", f);
        }
        return o;
    }

    /** min(loan to value, what the income can repay), rounded down to a thousand. */
    private static long maxLoan(JsonObject bank, double car, double monthlyIncome, double existingEmi, int years) {
        double byValue = car * Json.num(bank, "ltv", 0.9);
        double max = byValue;
        if (monthlyIncome > 0) {
            double emiCap = monthlyIncome * Json.num(bank, "incomeShare", 0.5) - existingEmi;
            double r = Json.num(bank, "ratePercent", 10) / 12 / 100;
            int n = years * 12;
            double f = Math.pow(1 + r, n);
            double byIncome = emiCap <= 0 ? 0 : emiCap * (f - 1) / (r * f);
            max = Math.min(max, byIncome);
        }
        return (long) Math.floor(max / 1000) * 1000;
    }

    private static double number(String s) {
        if (s == null) {
            return 0;
        }
        String digits = s.replaceAll("[^0-9.]", "");
        Double d = DocQuery.number(digits);
        return d == null ? 0 : d;
    }

    private static String trim(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---------------------------------------------------------------- insurance

    private JsonObject insuranceLead(JsonObject b) {
        List<String> errors = new ArrayList<>();
        String name = pick(b, "name");
        String phone = pick(b, "phone_number", "phoneNumber", "mobile", "phone");
        if (name == null) {
            errors.add("Name is required");
        }
        if (phone == null || StubServer.normalisePhone(phone).length() != 10) {
            errors.add("Enter a valid 10-digit mobile number");
        }
        JsonObject o = new JsonObject();
        if (!errors.isEmpty()) {
            o.addProperty("success", false);
            o.addProperty("message", errors.get(0));
            o.add("errors", Json.array(errors));
            return o;
        }
        StubLead lead = server.addLead("finance", "insurance", fields(b));
        o.addProperty("id", lead.getId());
        o.addProperty("success", true);
        o.addProperty("message", "Thank you, an insurance advisor will call you");
        o.add("errors", new JsonArray());
        return o;
    }
}
