/*
 * Declares an empty repository class with no fields or methods.
 */
package com.evneria.india.repo;

public class UpcomingCarRepo {
}
