package com.evneria.india.model;

/**
 * A special offer on a model; no fields are read by the app.
 */
public class SpecialOffer {
}
