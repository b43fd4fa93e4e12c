/*
 * Holds a variant's full specification sheet as twelve lists of ModelParameter, one per section.
 * Only getters exist. Fields are set by the Parcel constructor or left null. Parceling writes the
 * twelve lists in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * Each element parcels itself through ModelParameter.CREATOR.
 */
package com.evneria.india.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The specification sheet of a variant, one list of rows per group.
 */
public class ModelParametersEntity implements Parcelable {

    /**
     * Any of these lists may be null when not filled, and the getters return them without a null
     * check.
     */
    private List<ModelParameter> safety;
    private List<ModelParameter> exterior;
    private List<ModelParameter> interior;
    private List<ModelParameter> comfort;
    private List<ModelParameter> instrumentation;
    private List<ModelParameter> dimensionsAndWeights;
    private List<ModelParameter> body;
    private List<ModelParameter> engine;
    private List<ModelParameter> performance;
    private List<ModelParameter> transmission;
    private List<ModelParameter> suspensionsBrakesWheelsAndTyres;
    private List<ModelParameter> warranty;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it also edits this
     * entity.
     */
    public List<ModelParameter> getSafety() {
        return safety;
    }

    public List<ModelParameter> getExterior() {
        return exterior;
    }

    public List<ModelParameter> getInterior() {
        return interior;
    }

    public List<ModelParameter> getComfort() {
        return comfort;
    }

    public List<ModelParameter> getInstrumentation() {
        return instrumentation;
    }

    public List<ModelParameter> getDimensionsAndWeights() {
        return dimensionsAndWeights;
    }

    public List<ModelParameter> getBody() {
        return body;
    }

    public List<ModelParameter> getEngine() {
        return engine;
    }

    public List<ModelParameter> getPerformance() {
        return performance;
    }

    public List<ModelParameter> getTransmission() {
        return transmission;
    }

    public List<ModelParameter> getSuspensionsBrakesWheelsAndTyres() {
        return suspensionsBrakesWheelsAndTyres;
    }

    public List<ModelParameter> getWarranty() {
        return warranty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All twelve lists share one element type, so this order must stay identical to the reads
        // in the Parcel constructor. If two lines are swapped on one side, exterior rows would
        // come back as safety rows, for example, with no error raised.
        dest.writeTypedList(this.safety);
        dest.writeTypedList(this.exterior);
        dest.writeTypedList(this.interior);
        dest.writeTypedList(this.comfort);
        dest.writeTypedList(this.instrumentation);
        dest.writeTypedList(this.dimensionsAndWeights);
        dest.writeTypedList(this.body);
        dest.writeTypedList(this.engine);
        dest.writeTypedList(this.performance);
        dest.writeTypedList(this.transmission);
        dest.writeTypedList(this.suspensionsBrakesWheelsAndTyres);
        // Warranty is written last. Any new section must be added at the same position in both
        // this method and the Parcel constructor.
        dest.writeTypedList(this.warranty);
    }

    /**
     * Reads the sections in the order they were written. A list written as null comes back null,
     * not empty.
     */
    protected ModelParametersEntity(Parcel in) {
        this.safety = in.createTypedArrayList(ModelParameter.CREATOR);
        this.exterior = in.createTypedArrayList(ModelParameter.CREATOR);
        this.interior = in.createTypedArrayList(ModelParameter.CREATOR);
        this.comfort = in.createTypedArrayList(ModelParameter.CREATOR);
        this.instrumentation = in.createTypedArrayList(ModelParameter.CREATOR);
        this.dimensionsAndWeights = in.createTypedArrayList(ModelParameter.CREATOR);
        this.body = in.createTypedArrayList(ModelParameter.CREATOR);
        this.engine = in.createTypedArrayList(ModelParameter.CREATOR);
        this.performance = in.createTypedArrayList(ModelParameter.CREATOR);
        this.transmission = in.createTypedArrayList(ModelParameter.CREATOR);
        this.suspensionsBrakesWheelsAndTyres = in.createTypedArrayList(ModelParameter.CREATOR);
        this.warranty = in.createTypedArrayList(ModelParameter.CREATOR);
    }

    /**
     * Lets Android rebuild the entity from a Parcel through the protected constructor. newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ModelParametersEntity> CREATOR = new Parcelable.Creator<ModelParametersEntity>() {
        @Override
        public ModelParametersEntity createFromParcel(Parcel source) {
            return new ModelParametersEntity(source);
        }

        @Override
        public ModelParametersEntity[] newArray(int size) {
            return new ModelParametersEntity[size];
        }
    };
}
