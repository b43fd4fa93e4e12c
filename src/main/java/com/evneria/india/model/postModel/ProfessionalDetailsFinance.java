/*
 * Post model that adds work and money details to BaseDetails: employment and profession type,
 * business start date, gross income, company name, work experience, existing loan, monthly EMI,
 * the current or saving account, bank customer id, another bank and a special category. Every
 * value is a String with a plain getter and setter. No parsing or validation happens here;
 * whatever string is set is sent as it is.
 */
package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * It is the model of Professional Details Finance
 */

public class ProfessionalDetailsFinance extends BaseDetails {

    @SerializedName("employment_type")
    private String employmentType;

    @SerializedName("profession_type")
    private String professionType;

    /**
     * Kept as a free-form string, so its date format is whatever the caller sets.
     */
    @SerializedName("business_start_date")
    private String businessStartDate;

    /**
     * gross_income, like monthly_emi, is a string, so a value such as 50000 is written as "50000"
     * in quotes rather than as a JSON number.
     */
    @SerializedName("gross_income")
    private String grossIncome;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("work_exp")
    private String workExp;

    /**
     * Nothing here ties monthlyEmi to existingLoan, so each must be set on its own.
     */
    @SerializedName("existing_loan")
    private String existingLoan;

    @SerializedName("monthly_emi")
    private String monthlyEmi;

    @SerializedName("current_saving_account")
    private String currentSavingAccount;

    /**
     * bank_customer_id and other_bank are separate strings, and the class does not check which of
     * them is filled.
     */
    @SerializedName("bank_customer_id")
    private String bankCustomerId;

    @SerializedName("other_bank")
    private String otherBank;

    @SerializedName("special_category")
    private String specialCategory;

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public String getProfessionType() {
        return professionType;
    }

    public void setProfessionType(String professionType) {
        this.professionType = professionType;
    }

    public String getBusinessStartDate() {
        return businessStartDate;
    }

    public void setBusinessStartDate(String businessStartDate) {
        this.businessStartDate = businessStartDate;
    }

    public String getGrossIncome() {
        return grossIncome;
    }

    public void setGrossIncome(String grossIncome) {
        this.grossIncome = grossIncome;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWorkExp() {
        return workExp;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }

    public String getExistingLoan() {
        return existingLoan;
    }

    public void setExistingLoan(String existingLoan) {
        this.existingLoan = existingLoan;
    }

    public String getMonthlyEmi() {
        return monthlyEmi;
    }

    public void setMonthlyEmi(String monthlyEmi) {
        this.monthlyEmi = monthlyEmi;
    }

    public String getCurrentSavingAccount() {
        return currentSavingAccount;
    }

    public void setCurrentSavingAccount(String currentSavingAccount) {
        this.currentSavingAccount = currentSavingAccount;
    }

    /**
     * The accessors come in a different order from the fields. Gson ignores accessors, so the JSON
     * keys come from the fields alone.
     */
    public String getOtherBank() {
        return otherBank;
    }

    public void setOtherBank(String otherBank) {
        this.otherBank = otherBank;
    }

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public String getSpecialCategory() {
        return specialCategory;
    }

    public void setSpecialCategory(String specialCategory) {
        this.specialCategory = specialCategory;
    }
}
