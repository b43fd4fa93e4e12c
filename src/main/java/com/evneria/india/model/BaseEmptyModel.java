package com.evneria.india.model;

/**
 * Payload of replies that carry no data.
 */
public class BaseEmptyModel {
}
