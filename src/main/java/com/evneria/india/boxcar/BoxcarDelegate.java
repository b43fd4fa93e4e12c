/*
 * Declares a class with no members, holding no state or behaviour.
 */
package com.evneria.india.boxcar;

public class BoxcarDelegate {
}
