// Stand-in for the app's own backends (not available): the parameters of one request to the stub
// server, query string and form body together, URL-decoded, in the order they came.
package com.evneria.stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Params {

    private final Map<String, List<String>> values = new LinkedHashMap<>();
    private String body = "";

    void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            add(k, v);
        }
    }

    /** The request body as it came (empty without one). */
    void setBody(String body) {
        this.body = body;
    }

    String body() {
        return body;
    }

    void add(String key, String value) {
        values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    boolean has(String key) {
        return values.containsKey(key);
    }

    /** First value of the key, or null. */
    String get(String key) {
        List<String> v = values.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value that the key has under any of the given names. */
    String first(String... keys) {
        for (String k : keys) {
            String v = get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    List<String> getAll(String key) {
        List<String> v = values.get(key);
        return v == null ? Collections.<String>emptyList() : v;
    }

    int getInt(String key, int fallback) {
        Double d = DocQuery.number(get(key));
        return d == null ? fallback : d.intValue();
    }

    Set<Map.Entry<String, List<String>>> entries() {
        return values.entrySet();
    }

    /** Fields sent as Prefix[name]=value, keyed by name; the prefix is the first one seen. */
    Map<String, String> bracketFields(String[] prefixOut) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : values.entrySet()) {
            String k = e.getKey();
            int open = k.indexOf('[');
            if (open > 0 && k.endsWith("]")) {
                if (prefixOut[0] == null) {
                    prefixOut[0] = k.substring(0, open);
                }
                if (k.substring(0, open).equals(prefixOut[0])) {
                    out.put(k.substring(open + 1, k.length() - 1), e.getValue().isEmpty() ? "" : e.getValue().get(0));
                }
            }
        }
        return out;
    }

    Map<String, String> flat() {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : values.entrySet()) {
            out.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
