package com.evneria.india.model.uc;

/**
 * Certificate details of a used car listing; no fields are read by the app.
 */
public class Certificate {
}
