/*
 * Builds the option lists for each used-car filter and picks the adapter and title for a given
 * filter type number. Types 0 to 7 are brand, year, body type, colour, transmission, fuel, km
 * driven and owners. Type 0 gets a brand adapter, and each other type gets a UCTransmissionFilter
 * keyed by a string. That string must match a case in UCFilterSelectFragment.getKeyFrom so the
 * selection is turned into the right query parameter. Each adapter receives the current selections
 * so that earlier choices show as ticked.
 */
package com.evneria.india.fragment.uc.search;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import com.evneria.india.adapter.filters.BrandsFilter;
import com.evneria.india.fragment.filter.FilterOptionsFragment;
import com.evneria.india.fragment.uc.search.filter.UCTransmissionFilter;

import java.util.ArrayList;
import java.util.List;

public class UCFilterOptionsFragment extends FilterOptionsFragment {


    /**
     * Any type other than 0 to 6, including negative numbers or 8, falls through to the owner
     * adapter. The same type always pairs with the title of the same number in getTitleString.
     */
    @Override
    protected RecyclerView.Adapter getAdapterForPosition(int type) {
        if (type == 0) {
            // The brand adapter starts with an empty item list.
            adapter = new BrandsFilter(new ArrayList<>(), filterSelectListener, selections);
            return adapter;
        }
        if (type == 1) {
            adapter = new UCTransmissionFilter("uc:car:year", getYearOptions(), filterSelectListener, selections);
            return adapter;
        } else if (type == 2) {
            adapter = new UCTransmissionFilter("uc:body:type", getBodyTypeOptions(), filterSelectListener, selections);
            return adapter;
        } else if (type == 3) {
            adapter = new UCTransmissionFilter("uc:color:type", getColorOptions(), filterSelectListener, selections);
            return adapter;
        } else if (type == 4) {
            adapter = new UCTransmissionFilter("uc:transmission:type", prepareFilter(), filterSelectListener, selections);
            return adapter;
        } else if (type == 5) {
            // Fuel options use the key "uc:filter:type", which getKeyFrom maps to the fuel_type
            // parameter.
            adapter = new UCTransmissionFilter("uc:filter:type", getFuelTypeOptions(), filterSelectListener, selections);
            return adapter;
        } else if (type == 6) {
            // Km options use the key that UCTransmissionFilter treats as single-select.
            adapter = new UCTransmissionFilter("uc:car:km:driven", getSpanCount(), filterSelectListener, selections);
            return adapter;
        }
        adapter = new UCTransmissionFilter("uc:owner:type", getOwnerOptions(), filterSelectListener, selections);
        return adapter;
    }

    /**
     * Returns the km-driven choices, each pairing a shown label with a value. getKeyFrom sends
     * that value as the km_driven.lte bound.
     */
    private static List<Pair<String, String>> getSpanCount() {
        List<Pair<String, String>> options = new ArrayList<>();
        options.add(new Pair<>("Upto 10000 Km", "10000"));
        options.add(new Pair<>("Upto 20000 Km", "20000"));
        options.add(new Pair<>("Upto 30000 Km", "30000"));
        options.add(new Pair<>("Upto 40000 Km", "40000"));
        options.add(new Pair<>("Upto 50000 Km", "50000"));
        options.add(new Pair<>("Upto 60000 Km", "60000"));
        options.add(new Pair<>("Upto 70000 Km", "70000"));
        options.add(new Pair<>("Upto 80000 Km", "80000"));
        options.add(new Pair<>("Upto 90000 Km", "90000"));
        options.add(new Pair<>("Upto 100000 Km", "100000"));
        // The last option's value is larger than every other value in the list.
        options.add(new Pair<>("100000 Km +", "10000000"));
        return options;
    }

    private static List<Pair<String, String>> getYearOptions() {
        List<Pair<String, String>> options = new ArrayList<>();
        // Counts down from 2018 to 2000 inclusive, giving 19 entries, newest first, each with the
        // year as both label and value.
        for (int i = 2018; i >= 2000; i--) {
            options.add(new Pair<>(String.valueOf(i), String.valueOf(i)));
        }
        return options;
    }

    /**
     * Owner values are the counts 1 to 4 as strings, and they are sent under the owners parameter.
     */
    private static List<Pair<String, String>> getOwnerOptions() {
        List<Pair<String, String>> options = new ArrayList<>();
        options.add(new Pair<>("1st Owner", "1"));
        options.add(new Pair<>("2nd Owner", "2"));
        options.add(new Pair<>("3rd Owner", "3"));
        options.add(new Pair<>("4th Owner", "4"));
        return options;
    }

    private static List<Pair<String, String>> getColorOptions() {
        List<Pair<String, String>> options = new ArrayList<>();
        options.add(new Pair<>("White", "White"));
        options.add(new Pair<>("Silver", "Silver"));
        options.add(new Pair<>("Red", "Red"));
        options.add(new Pair<>("Grey", "Grey"));
        options.add(new Pair<>("Black", "Black"));
        options.add(new Pair<>("Blue", "Blue"));
        options.add(new Pair<>("Brown", "Brown"));
        options.add(new Pair<>("Gold", "Gold"));
        options.add(new Pair<>("Orange", "Orange"));
        options.add(new Pair<>("Green", "Green"));
        options.add(new Pair<>("Yellow", "Yellow"));
        return options;
    }

    private static List<Pair<String, String>> getBodyTypeOptions() {
        List<Pair<String, String>> options = new ArrayList<>();
        options.add(new Pair<>("Hatchback", "Hatchback"));
        options.add(new Pair<>("Sedan", "Sedan"));
        options.add(new Pair<>("SUV", "SUV"));
        options.add(new Pair<>("MUV", "MUV"));
        options.add(new Pair<>("Minivan", "Minivan"));
        options.add(new Pair<>("Coupe", "Coupe"));
        options.add(new Pair<>("Convertible", "Convertible"));
        options.add(new Pair<>("Crossover", "Crossover"));
        return options;
    }


    private static List<Pair<String, String>> getFuelTypeOptions() {
        List<Pair<String, String>> options = new ArrayList<>();
        options.add(new Pair<>("Petrol", "Petrol"));
        options.add(new Pair<>("Diesel", "Diesel"));
        options.add(new Pair<>("CNG", "CNG"));
        options.add(new Pair<>("LPG", "LPG"));
        options.add(new Pair<>("Hybrid", "Hybrid"));
        return options;
    }

    /**
     * Returns the transmission choices. Unlike the other builders it is protected, so subclasses
     * can call it.
     */
    protected static List<Pair<String, String>> prepareFilter() {
        List<Pair<String, String>> options = new ArrayList<>();
        options.add(new Pair<>("Manual", "Manual"));
        options.add(new Pair<>("Automatic", "Automatic"));
        return options;
    }


    /**
     * Types 0 to 7 match the adapters above. Type 8 is the city filter, which opens a separate
     * activity rather than this fragment. Type 8 and any other value get "Select City".
     */
    @Override
    protected String getTitleString(int type) {
        return type == 0 ? "Select Brands" : type == 1 ? "Select Car Year" : type == 2 ? "Select Body Types" :
                type == 3 ? "Select Color" : type == 4 ? "Select Transmission" :
                        type == 5 ? "Select Fuel Types" : type == 6 ? "Select Km Driven" : type == 7 ? "Select Owners" : "Select City";
    }
}
