/*
 * Holds one classified listing that Gson fills from JSON and Room stores as a table row keyed by
 * objectId. Each mapped field pairs @SerializedName with @Expose, so JSON names differ from Java
 * names; for example, km_driven feeds kmDriven. The class-level type converters let Room persist
 * the nested MainImage, the image list and Params, which it cannot store as plain columns.
 * lastSeenTime is the only field with no JSON mapping; like the rest, it is read and written
 * through its accessors.
 */
package com.evneria.india.model.uc;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.evneria.india.dao.typeconverters.CertificateTypeConverter;
import com.evneria.india.dao.typeconverters.ListMainImageTypeConverter;
import com.evneria.india.dao.typeconverters.MainImageTypeConverter;
import com.evneria.india.dao.typeconverters.ParamsTypeConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No tableName is given, so Room names the table after the class, and renaming the class changes
 * the table.
 */
@Entity
@TypeConverters({MainImageTypeConverter.class, CertificateTypeConverter.class, ListMainImageTypeConverter.class,
                    ParamsTypeConverter.class})
public class ClassifiedItem {

    // objectId is both the JSON object_id and the Room primary key, so two items with the same
    // object_id map to a single row.
    @SerializedName("object_id")
    @Expose
    @PrimaryKey
    private Integer objectId;
    // Boxed Integer rather than int, so a missing or null JSON value stays null instead of
    // becoming 0; the same holds for the other Integer fields.
    @SerializedName("created_at")
    @Expose
    private Integer createdAt;
    @SerializedName("updated_at")
    @Expose
    private Integer updatedAt;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("special_conditions")
    @Expose
    private String specialConditions;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("brand_path")
    @Expose
    private String brandPath;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("city_path")
    @Expose
    private String cityPath;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("model_path")
    @Expose
    private String modelPath;
    @SerializedName("variant")
    @Expose
    private String variant;
    @SerializedName("variant_path")
    @Expose
    private String variantPath;
    @SerializedName("color")
    @Expose
    private String color;
    // brandKey, modelKey and variantKey sit beside the display names brand, model and variant and
    // their path fields. Each is its own column and JSON field, and none is derived from another.
    @SerializedName("brand_key")
    @Expose
    private String brandKey;
    @SerializedName("model_key")
    @Expose
    private String modelKey;
    @SerializedName("variant_key")
    @Expose
    private String variantKey;
    // km_driven must arrive as a whole number; a fractional JSON value fails Gson's Integer
    // parsing.
    @SerializedName("km_driven")
    @Expose
    private Integer kmDriven;
    @SerializedName("owners")
    @Expose
    private Integer owners;
    @SerializedName("fuel_type")
    @Expose
    private String fuelType;
    @SerializedName("body_type")
    @Expose
    private String bodyType;
    @SerializedName("transmission")
    @Expose
    private String transmission;
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("step")
    @Expose
    private Integer step;
    @SerializedName("status")
    @Expose
    private Integer status;
    // Kept as a String rather than a boolean, so the value is stored exactly as it arrived in the
    // JSON.
    @SerializedName("have_certificated")
    @Expose
    private String haveCertificated;
    @SerializedName("engine")
    @Expose
    private String engine;
    @SerializedName("certifier")
    @Expose
    private String certifier;
    @SerializedName("status_before_delete")
    @Expose
    private Integer statusBeforeDelete;
    @SerializedName("classified_phone")
    @Expose
    private String classifiedPhone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("short_guid")
    @Expose
    private String shortGuid;
    // MainImage is a nested object, and MainImageTypeConverter is what lets Room store it.
    @SerializedName("main_image")
    @Expose
    private MainImage mainImage;
    // Starts as null rather than empty, so callers must handle null when the JSON has no images
    // array; ListMainImageTypeConverter handles the list for Room.
    @SerializedName("images")
    @Expose
    private List<MainImage> images = null;
    @SerializedName("vn_phone")
    @Expose
    private String vnPhone;
    // Lacks @Expose and @SerializedName, so a Gson built to require @Expose skips it. As a
    // primitive long it holds 0 until setLastSeenTime runs, and Room still stores it as a column.
    private long lastSeenTime;
    // Room stores Params through ParamsTypeConverter.
    @SerializedName("params")
    @Expose
    private Params params;

    // Room reads and writes the private fields through these getter and setter pairs, so each
    // column needs both, with matching names.
    public Integer getObjectId() {
        return objectId;
    }

    // Changing objectId changes which row later Room writes of this instance target.
    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSpecialConditions() {
        return specialConditions;
    }

    public void setSpecialConditions(String specialConditions) {
        this.specialConditions = specialConditions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandPath() {
        return brandPath;
    }

    public void setBrandPath(String brandPath) {
        this.brandPath = brandPath;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityPath() {
        return cityPath;
    }

    public void setCityPath(String cityPath) {
        this.cityPath = cityPath;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getVariantPath() {
        return variantPath;
    }

    public void setVariantPath(String variantPath) {
        this.variantPath = variantPath;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public String getModelKey() {
        return modelKey;
    }

    public void setModelKey(String modelKey) {
        this.modelKey = modelKey;
    }

    public String getVariantKey() {
        return variantKey;
    }

    public void setVariantKey(String variantKey) {
        this.variantKey = variantKey;
    }

    public Integer getKmDriven() {
        return kmDriven;
    }

    public void setKmDriven(Integer kmDriven) {
        this.kmDriven = kmDriven;
    }

    public Integer getOwners() {
        return owners;
    }

    public void setOwners(Integer owners) {
        this.owners = owners;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    // Returns the raw string, so callers compare text rather than test a flag.
    public String getHaveCertificated() {
        return haveCertificated;
    }

    public void setHaveCertificated(String haveCertificated) {
        this.haveCertificated = haveCertificated;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getCertifier() {
        return certifier;
    }

    public void setCertifier(String certifier) {
        this.certifier = certifier;
    }

    public Integer getStatusBeforeDelete() {
        return statusBeforeDelete;
    }

    public void setStatusBeforeDelete(Integer statusBeforeDelete) {
        this.statusBeforeDelete = statusBeforeDelete;
    }

    public String getClassifiedPhone() {
        return classifiedPhone;
    }

    public void setClassifiedPhone(String classifiedPhone) {
        this.classifiedPhone = classifiedPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShortGuid() {
        return shortGuid;
    }

    public void setShortGuid(String shortGuid) {
        this.shortGuid = shortGuid;
    }

    // Returns null when the JSON had no main_image.
    public MainImage getMainImage() {
        return mainImage;
    }

    public void setMainImage(MainImage mainImage) {
        this.mainImage = mainImage;
    }

    // Returns the stored list itself, so changes made by callers affect this item.
    public List<MainImage> getImages() {
        return images;
    }

    // Stores the given reference without copying; null is accepted and kept.
    public void setImages(List<MainImage> images) {
        this.images = images;
    }

    public String getVnPhone() {
        return vnPhone;
    }

    public void setVnPhone(String vnPhone) {
        this.vnPhone = vnPhone;
    }

    // Returns 0 on a new instance until setLastSeenTime is called or Room loads a stored value.
    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    public Params getParams() {
        return params;
    }

    // The new Params replaces the previous object outright; no merging with existing values
    // happens.
    public void setParams(Params params) {
        this.params = params;
    }
}
