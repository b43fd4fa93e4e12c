/*
 * Holds a price band as min and max strings plus its path.
 */
package com.evneria.india.model.lmsResponseModels;

import java.io.Serializable;

public class BookingPriceModel implements Serializable {

    public String min;
    public String max;
    public String path;
}
