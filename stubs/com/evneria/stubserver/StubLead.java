// Stand-in for the app's own backends (not available): one lead (form or step) that the stub
// server received and kept, so that tests can read what the app sent.
package com.evneria.stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubLead {

    private final String id;
    private final String backend;
    private final String type;
    private final Map<String, String> fields;
    private final long time;

    StubLead(String id, String backend, String type, Map<String, String> fields) {
        this.id = id;
        this.backend = backend;
        this.type = type;
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        this.time = System.currentTimeMillis();
    }

    /** The id the server gave the lead in its answer. */
    public String getId() {
        return id;
    }

    /** "cars", "finance", "uc" or "lms". */
    public String getBackend() {
        return backend;
    }

    /**
     * The form's name: the field prefix for the cars API (e.g. "OfferLeadDto"), the path step for
     * the finance API (e.g. "customer-detail"), "lead" for a used-car lead.
     */
    public String getType() {
        return type;
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public String get(String field) {
        return fields.get(field);
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return backend + "/" + type + "#" + id + fields;
    }
}
