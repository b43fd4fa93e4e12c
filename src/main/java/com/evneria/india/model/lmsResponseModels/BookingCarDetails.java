/*
 * Describes one bookable car model: its colours, variants, showrooms, price bands, amount maps,
 * offers and the city paths where it applies. Its nested model types are all Serializable, so a
 * whole instance can be serialized together.
 */
package com.evneria.india.model.lmsResponseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BookingCarDetails implements Serializable {

    /**
     * These four fields have no SerializedName, so Gson reads them from keys spelled exactly like
     * the field names.
     */
    public String brandName;
    public String modelName;
    public String modelKey;
    public String modelImg;

    @SerializedName("colors")
    public List<String> colors;

    @SerializedName("variants")
    public List<String> variants;

    @SerializedName("showrooms")
    public List<ShowroomDetails> showrooms;

    @SerializedName("amounts")
    public HashMap<String, String> amounts;

    @SerializedName("remaining_amounts")
    public HashMap<String, String> remainingAmounts;

    @SerializedName("prices")
    public List<BookingPriceModel> prices;

    /**
     * selectedPriceModel and selectedCity are also matched by field name, and they stay null
     * unless such keys appear or other code sets them.
     */
    public BookingPriceModel selectedPriceModel;

    public BookingCityModel selectedCity;

    @SerializedName("bookingText")
    public String bookingText;

    @SerializedName("bookText")
    public String bookText;

    @SerializedName("offers")
    public List<CarBookingOfferModel> offers;

    @SerializedName("modelPath")
    public String modelPath;

    @SerializedName("brandPath")
    public String brandPath;

    /**
     * Gson fills a Set with a LinkedHashSet, so repeated paths in the JSON array collapse into one
     * entry.
     */
    @SerializedName("citiesPath")
    public Set<String> citiesPath;
}
