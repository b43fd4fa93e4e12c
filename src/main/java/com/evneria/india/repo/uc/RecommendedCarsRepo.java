/*
 * Declares an empty public class in the used-car repository package.
 */
package com.evneria.india.repo.uc;

public class RecommendedCarsRepo {
}
