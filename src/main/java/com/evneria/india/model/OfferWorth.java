package com.evneria.india.model;

/**
 * Total value, in rupees, of the offers currently available.
 */
public class OfferWorth {

    public int worth;
}
