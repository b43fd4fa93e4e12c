/*
 * Collects named sections of strings, keyed by header title, and flattens them into a single list
 * for HeaderListAdapter.
 */
package com.evneria.india.adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HeaderListAdapter$Element {

    /**
     * Adding under an existing title replaces that section. Section order follows HashMap
     * iteration, not the order of addList calls.
     */
    HashMap<String, List<String>> sections = new HashMap<>();

    public void addList(String headerTitle, List<String> list) {

        sections.put(headerTitle, list);
    }

    public void addList(String headerTitle, String[] list) {

        sections.put(headerTitle, Arrays.asList(list));
    }


    public List<String> getObjectList() {

        List<String> returnObject = new ArrayList<>();
        for (String headerTitle: sections.keySet()) {
            returnObject.addAll(sections.get(headerTitle));
        }

        return returnObject;

    }
}
