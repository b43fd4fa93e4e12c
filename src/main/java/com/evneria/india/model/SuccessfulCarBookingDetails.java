package com.evneria.india.model;

/**
 * What the payment-successful screen shows about a completed booking. Filled on the device from
 * the booking form and the server's reply; amounts are decimal text in rupees.
 */
public class SuccessfulCarBookingDetails {

    public String name;
    public String email;
    public String phone;
    public String cityName;
    public String bookingText;
    public String bookingId;
    public String createDateTime;
    public String preBookingAmountPaid;
    public String balanceAmount;
    public String brandName;
    public String modelName;
    public String variantName;
    public String colorName;
    public String carImage;
    public String dealerName;
    public String dealerAddress;
    public String dealerContactNumber;
    public String dealerContactPerson;
    public String bookingReceiptLink;
}
