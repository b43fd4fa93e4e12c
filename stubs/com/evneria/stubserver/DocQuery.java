// Stand-in for the app's own backends (not available): the filter, sort and paging rules that the
// stub server applies to its documents, as the app's query parameters name them:
//   ft[field.op]=v         every ft condition must hold (repeated values of one key: any of them)
//   fgt[n.field.op][]=v    conditions with the same group number n are OR'ed, groups are AND'ed
//   so[field]=0|1|asc|desc sort (0 and desc: largest first)
//   start, limit|rows      paging (limit 0 or absent: everything from start)
//   fl=a,b,c               only these fields in each document
// Ops: eq, ne, in, like, gt, gte, lt, lte. Field names are the app's snake_case names; a document
// field is found under that name or its camelCase form, or under the aliases a route gives.
package com.evneria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DocQuery {

    private static final Pattern FILTER = Pattern.compile(
            "^(ft|fgt)\\[(?:(\\d+)\\.)?([A-Za-z0-9_]+)\\.(eq|ne|in|like|gt|gte|lt|lte)\\](?:\\[\\])?$");
    private static final Pattern SORT = Pattern.compile("^so\\[([A-Za-z0-9_]+)\\]$");

    /** One condition: field op value(s). */
    static final class Cond {
        final String field;
        final String op;
        final List<String> values = new ArrayList<>();

        Cond(String field, String op) {
            this.field = field;
            this.op = op;
        }
    }

    private final List<Cond> all = new ArrayList<>();
    private final Map<String, List<Cond>> groups = new LinkedHashMap<>();
    private final List<String[]> sorts = new ArrayList<>();
    private final Map<String, List<String>> aliases;
    private int start;
    private int limit;
    private List<String> fields;

    DocQuery(Params params, Map<String, List<String>> aliases) {
        this.aliases = aliases == null ? Collections.emptyMap() : aliases;
        Map<String, Cond> byKey = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : params.entries()) {
            String key = e.getKey();
            Matcher m = FILTER.matcher(key);
            if (m.matches()) {
                for (String v : e.getValue()) {
                    if (v == null || v.isEmpty()) {
                        continue; // an empty filter value constrains nothing
                    }
                    if (m.group(1).equals("ft")) {
                        String k = m.group(3) + "." + m.group(4);
                        Cond c = byKey.get(k);
                        if (c == null) {
                            c = new Cond(m.group(3), m.group(4));
                            byKey.put(k, c);
                            all.add(c);
                        }
                        c.values.add(v);
                    } else {
                        String g = m.group(2) == null ? "0" : m.group(2);
                        Cond c = new Cond(m.group(3), m.group(4));
                        c.values.add(v);
                        groups.computeIfAbsent(g, x -> new ArrayList<>()).add(c);
                    }
                }
                continue;
            }
            Matcher s = SORT.matcher(key);
            if (s.matches() && !e.getValue().isEmpty()) {
                sorts.add(new String[]{s.group(1), e.getValue().get(0)});
            }
        }
        start = Math.max(0, params.getInt("start", 0));
        limit = params.has("limit") ? params.getInt("limit", 0) : params.getInt("rows", 0);
        String fl = params.get("fl");
        if (fl != null && !fl.trim().isEmpty()) {
            fields = new ArrayList<>();
            for (String f : fl.split(",")) {
                if (!f.trim().isEmpty()) {
                    fields.add(f.trim());
                }
            }
        }
    }

    /** Adds a condition the route derives itself (e.g. a plain query parameter). */
    DocQuery and(String field, String op, String value) {
        if (value != null && !value.isEmpty()) {
            Cond c = new Cond(field, op);
            c.values.add(value);
            all.add(c);
        }
        return this;
    }

    List<JsonObject> filter(List<JsonObject> docs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : docs) {
            if (matches(d)) {
                out.add(d);
            }
        }
        if (!sorts.isEmpty()) {
            out.sort(comparator());
        }
        return out;
    }

    boolean matches(JsonObject d) {
        for (Cond c : all) {
            if (!test(d, c)) {
                return false;
            }
        }
        for (List<Cond> g : groups.values()) {
            boolean any = false;
            for (Cond c : g) {
                if (test(d, c)) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** Filters, sorts and pages; returns the "response" object the app's BaseDTO reads. */
    JsonObject answer(List<JsonObject> docs) {
        List<JsonObject> found = filter(docs);
        JsonArray page = new JsonArray();
        int end = limit > 0 ? Math.min(found.size(), start + limit) : found.size();
        for (int i = start; i < end; i++) {
            page.add(project(found.get(i)));
        }
        return Json.response(found.size(), start, page);
    }

    /** The document as sent: only the fl fields if asked, never the "_" fields kept for filters. */
    JsonObject project(JsonObject d) {
        if (fields == null) {
            boolean hidden = false;
            for (String k : d.keySet()) {
                hidden |= k.startsWith("_");
            }
            if (!hidden) {
                return d;
            }
            JsonObject p = new JsonObject();
            for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    p.add(e.getKey(), e.getValue());
                }
            }
            return p;
        }
        JsonObject p = new JsonObject();
        for (String f : fields) {
            String name = fieldName(d, f);
            if (name != null) {
                p.add(name, d.get(name));
            }
        }
        return p;
    }

    int start() {
        return start;
    }

    int limit() {
        return limit;
    }

    private Comparator<JsonObject> comparator() {
        Comparator<JsonObject> cmp = null;
        for (String[] s : sorts) {
            final String field = s[0];
            String dir = s[1].trim().toLowerCase(Locale.ROOT);
            final boolean desc = dir.equals("0") || dir.equals("desc");
            Comparator<JsonObject> one = (a, b) -> {
                JsonElement va = value(a, field);
                JsonElement vb = value(b, field);
                boolean na = va == null || va.isJsonNull();
                boolean nb = vb == null || vb.isJsonNull();
                if (na || nb) {
                    return na == nb ? 0 : (na ? 1 : -1); // missing values last either way
                }
                int r = compare(scalar(va), scalar(vb));
                return desc ? -r : r;
            };
            cmp = cmp == null ? one : cmp.thenComparing(one);
        }
        return cmp;
    }

    private boolean test(JsonObject d, Cond c) {
        List<JsonElement> vals = new ArrayList<>();
        for (String name : candidates(c.field)) {
            JsonElement v = d.get(name);
            if (v == null || v.isJsonNull()) {
                continue;
            }
            if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) {
                    if (x != null && x.isJsonPrimitive()) {
                        vals.add(x);
                    }
                }
            } else if (v.isJsonPrimitive()) {
                vals.add(v);
            }
        }
        if (c.op.equals("ne")) {
            for (String want : c.values) {
                for (JsonElement v : vals) {
                    if (equal(scalar(v), want)) {
                        return false;
                    }
                }
            }
            return true;
        }
        for (String want : c.values) {
            for (JsonElement v : vals) {
                if (holds(scalar(v), c.op, want)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean holds(String have, String op, String want) {
        switch (op) {
            case "eq":
                return equal(have, want);
            case "in":
                for (String w : want.split(",")) {
                    if (equal(have, w.trim())) {
                        return true;
                    }
                }
                return false;
            case "like":
                return like(have, want);
            case "gt":
                return compare(have, want) > 0;
            case "gte":
                return compare(have, want) >= 0;
            case "lt":
                return compare(have, want) < 0;
            case "lte":
                return compare(have, want) <= 0;
            default:
                return false;
        }
    }

    static boolean equal(String have, String want) {
        Double a = number(have);
        Double b = number(want);
        if (a != null && b != null) {
            return a.doubleValue() == b.doubleValue();
        }
        String h = have.equals("true") ? "1" : have.equals("false") ? "0" : have;
        String w = want.equals("true") ? "1" : want.equals("false") ? "0" : want;
        return h.equalsIgnoreCase(w);
    }

    /**
     * % and * are wildcards; a pattern without any matches anywhere in the value. Case is
     * ignored, and so are quotes or brackets a client wraps the pattern in.
     */
    static boolean like(String have, String pattern) {
        String p = pattern.trim();
        p = p.replaceAll("^[\"'\\[(]+|[\"'\\])]+$", "");
        if (p.isEmpty()) {
            return true;
        }
        String h = have.toLowerCase(Locale.ROOT);
        if (p.indexOf('%') < 0 && p.indexOf('*') < 0) {
            return h.contains(p.toLowerCase(Locale.ROOT));
        }
        StringBuilder re = new StringBuilder();
        StringBuilder lit = new StringBuilder();
        for (char ch : p.toLowerCase(Locale.ROOT).toCharArray()) {
            if (ch == '%' || ch == '*') {
                if (lit.length() > 0) {
                    re.append(Pattern.quote(lit.toString()));
                    lit.setLength(0);
                }
                re.append(".*");
            } else {
                lit.append(ch);
            }
        }
        if (lit.length() > 0) {
            re.append(Pattern.quote(lit.toString()));
        }
        String r = re.toString();
        return Pattern.compile(r, Pattern.DOTALL).matcher(h).matches();
    }

    static int compare(String a, String b) {
        Double x = number(a);
        Double y = number(b);
        if (x != null && y != null) {
            return Double.compare(x, y);
        }
        return a.compareToIgnoreCase(b);
    }

    static Double number(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String scalar(JsonElement e) {
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean() ? "1" : "0";
        }
        return p.getAsString();
    }

    private JsonElement value(JsonObject d, String field) {
        String name = fieldName(d, field);
        JsonElement v = name == null ? null : d.get(name);
        if (v != null && v.isJsonArray()) {
            JsonArray a = v.getAsJsonArray();
            return a.size() == 0 ? null : a.get(0);
        }
        return v != null && v.isJsonPrimitive() ? v : null;
    }

    private String fieldName(JsonObject d, String field) {
        for (String name : candidates(field)) {
            if (d.has(name)) {
                return name;
            }
        }
        return null;
    }

    private List<String> candidates(String field) {
        List<String> a = aliases.get(field);
        if (a != null) {
            return a;
        }
        List<String> c = new ArrayList<>(2);
        c.add(field);
        String camel = Json.camel(field);
        if (!camel.equals(field)) {
            c.add(camel);
        }
        return c;
    }
}
