package com.evneria.india.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A lead the user has sent (name, contacts, product, buying period), kept in leads_table so the
 * same lead is not sent twice within an hour. The date is stored as text in DATE_FORMAT.
 */
public class LeadsInfo {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private String name;
    private String email;
    private String phone;
    private String productName;
    private String varientKey;
    private String periodTag;
    private Date date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVarientKey() {
        return varientKey;
    }

    public void setVarientKey(String varientKey) {
        this.varientKey = varientKey;
    }

    public String getPeriodTag() {
        return periodTag;
    }

    public void setPeriodTag(String periodTag) {
        this.periodTag = periodTag;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Reads a date stored by getStringDate. Null or unreadable text leaves the date null.
     */
    public void setDate(String date) {
        this.date = null;
        if (date != null) {
            try {
                this.date = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date);
            } catch (ParseException e) {
                this.date = null;
            }
        }
    }

    /**
     * The date as stored in the database, or null when no date is set.
     */
    public String getStringDate() {
        return date == null ? null : new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }
}
