/*
 * Collects a later loan application step: personal details, three addresses and two references,
 * each reference given as name, relationship, phone and address. Through BaseDetails it also
 * carries the lead id, so setId must be called with the id that the first step returned, or the
 * server cannot file this step under the same lead. Gson writes the inherited id together with the
 * fields declared here, each under its @SerializedName key. Every value is a String.
 */
package com.evneria.india.model.postModel;

import com.google.gson.annotations.SerializedName;

/**
 * It is the model of Other Details Finance: personal details, addresses and two references.
 */
public class OtherDetailsFinance extends BaseDetails {

    @SerializedName("gender")
    private String gender;

    @SerializedName("qualification")
    private String qualification;

    /**
     * The PAN number is sent as entered; nothing here checks its format.
     */
    @SerializedName("pan_number")
    private String panNumber;

    /**
     * The number of dependants is held and sent as a String under the key no_of_dependants.
     */
    @SerializedName("no_of_dependants")
    private String intDependant;

    @SerializedName("father_name")
    private String fatherName;

    @SerializedName("residential_address")
    private String residentialAddress;

    @SerializedName("office_address")
    private String officeAddress;

    /**
     * "1" when the registration address is the residential one, "0" otherwise.
     */
    @SerializedName("resi_add_as_regi_add")
    private String resiAddAsRegiAdd;

    /**
     * This field is set on its own; when resiAddAsRegiAdd is "1", nothing here copies the
     * residential address into it.
     */
    @SerializedName("registration_address")
    private String registrationAddress;

    /**
     * The two references have the same shape: four keys ending in _1 here and the same four ending
     * in _2 below.
     */
    @SerializedName("ref_name_1")
    private String refName1;

    @SerializedName("ref_relationship_1")
    private String refRelationship1;

    @SerializedName("ref_phone_1")
    private String refPhone1;

    @SerializedName("ref_address_1")
    private String refAddress1;

    @SerializedName("ref_name_2")
    private String refName2;

    @SerializedName("ref_relationship_2")
    private String refRelationship2;

    @SerializedName("ref_phone_2")
    private String refPhone2;

    @SerializedName("ref_address_2")
    private String refAddress2;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setIntDependant(String intDependant) {
        this.intDependant = intDependant;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    /**
     * Expects "1" or "0" as a string, as the field describes; no other value is rejected here.
     */
    public void setResiAddAsRegiAdd(String resiAddAsRegiAdd) {
        this.resiAddAsRegiAdd = resiAddAsRegiAdd;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public void setRefName1(String refName1) {
        this.refName1 = refName1;
    }

    public void setRefRelationship1(String refRelationship1) {
        this.refRelationship1 = refRelationship1;
    }

    public void setRefPhone1(String refPhone1) {
        this.refPhone1 = refPhone1;
    }

    public void setRefAddress1(String refAddress1) {
        this.refAddress1 = refAddress1;
    }

    public void setRefName2(String refName2) {
        this.refName2 = refName2;
    }

    public void setRefRelationship2(String refRelationship2) {
        this.refRelationship2 = refRelationship2;
    }

    public void setRefPhone2(String refPhone2) {
        this.refPhone2 = refPhone2;
    }

    public void setRefAddress2(String refAddress2) {
        this.refAddress2 = refAddress2;
    }
}
