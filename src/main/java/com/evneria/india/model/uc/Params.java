/*
 * Holds one flat JSON object of vehicle features, specifications, dimensions and weights as sixty
 * independent string lists that Gson fills and writes by reflection. Each private field is bound
 * to one snake_case JSON key by @SerializedName and marked @Expose, so it stays included when Gson
 * is built to skip unannotated fields. Gson creates the object through the implicit no-arg
 * constructor, assigns each matching key, and leaves every unmatched field null. Other code then
 * reads or replaces a list through that field's getter and setter pair. No field depends on
 * another, so there is no required call order and no state beyond the fields themselves.
 */
package com.evneria.india.model.uc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Params {

    @SerializedName("features_safety_engine_immobilizer")
    @Expose
    private List<String> featuresSafetyEngineImmobilizer = null;
    /**
     * The explicit null equals the Java default. It is what the getter returns when the parsed
     * JSON lacks this key or holds JSON null for it, so null means the key was absent or null, and
     * an empty list means it arrived as [].
     */
    @SerializedName("features_safety_child_safety_locks")
    @Expose
    private List<String> featuresSafetyChildSafetyLocks = null;
    /**
     * Kept separate from the airbag count below. Nothing in this class ties the two lists
     * together, so one can be filled while the other stays null.
     */
    @SerializedName("features_safety_airbags")
    @Expose
    private List<String> featuresSafetyAirbags = null;
    /**
     * Counts stay text here. JSON [6] and ["6"] both become the list ["6"], because Gson's string
     * adapter reads numeric tokens as strings. Callers needing arithmetic parse the element:
     * Integer.parseInt(list.get(0)) gives 6, and any non-numeric text throws
     * NumberFormatException.
     */
    @SerializedName("features_safety_number_of_airbags")
    @Expose
    private List<String> featuresSafetyNumberOfAirbags = null;
    @SerializedName("features_safety_asr_traction_control")
    @Expose
    private List<String> featuresSafetyAsrTractionControl = null;
    @SerializedName("features_safety_parking_assistance")
    @Expose
    private List<String> featuresSafetyParkingAssistance = null;
    @SerializedName("features_safety_door_ajar_warning")
    @Expose
    private List<String> featuresSafetyDoorAjarWarning = null;
    @SerializedName("features_interior_power_steering")
    @Expose
    private List<String> featuresInteriorPowerSteering = null;
    @SerializedName("features_interior_instrument_console")
    @Expose
    private List<String> featuresInteriorInstrumentConsole = null;
    @SerializedName("features_interior_multifunction_display")
    @Expose
    private List<String> featuresInteriorMultifunctionDisplay = null;
    @SerializedName("features_interior_adjustable_steering_column")
    @Expose
    private List<String> featuresInteriorAdjustableSteeringColumn = null;
    @SerializedName("features_interior_power_seats")
    @Expose
    private List<String> featuresInteriorPowerSeats = null;
    /**
     * A list lets several entries arrive for one key, and Gson keeps them in array order, so
     * ["a","b"] gives get(0) equal to "a" and size() equal to 2.
     */
    @SerializedName("features_interior_seats_material")
    @Expose
    private List<String> featuresInteriorSeatsMaterial = null;
    @SerializedName("features_interior_heated_seats")
    @Expose
    private List<String> featuresInteriorHeatedSeats = null;
    @SerializedName("features_interior_leather_wrapped_steering")
    @Expose
    private List<String> featuresInteriorLeatherWrappedSteering = null;
    @SerializedName("features_interior_multifunction_steering_wheel")
    @Expose
    private List<String> featuresInteriorMultifunctionSteeringWheel = null;
    /**
     * Interior fields are matched by exact key, not by position, so the order of keys inside the
     * incoming JSON object has no effect on which field each value reaches.
     */
    @SerializedName("features_interior_sun_visor")
    @Expose
    private List<String> featuresInteriorSunVisor = null;
    @SerializedName("features_interior_seat_height_adjustment")
    @Expose
    private List<String> featuresInteriorSeatHeightAdjustment = null;
    @SerializedName("features_interior_power_windows")
    @Expose
    private List<String> featuresInteriorPowerWindows = null;
    /**
     * Comfort keys start here. The key text "features_comfort_audiosystem" must match the incoming
     * key exactly; any other spelling in the annotation would stop Gson from matching it and leave
     * the field null without an error.
     */
    @SerializedName("features_comfort_audiosystem")
    @Expose
    private List<String> featuresComfortAudiosystem = null;
    @SerializedName("features_comfort_ventilation_system")
    @Expose
    private List<String> featuresComfortVentilationSystem = null;
    @SerializedName("features_comfort_rain_sensing_wipers")
    @Expose
    private List<String> featuresComfortRainSensingWipers = null;
    @SerializedName("features_comfort_automatic_headlamps")
    @Expose
    private List<String> featuresComfortAutomaticHeadlamps = null;
    @SerializedName("features_comfort_fuel_lid_opener")
    @Expose
    private List<String> featuresComfortFuelLidOpener = null;
    @SerializedName("features_comfort_cruise_control")
    @Expose
    private List<String> featuresComfortCruiseControl = null;
    /**
     * Instrumentation keys start here. Gson reads and writes these fields directly, bypassing the
     * accessors, so a setter that adds logic would not run during parsing.
     */
    @SerializedName("features_instrumentation_key_off_reminder")
    @Expose
    private List<String> featuresInstrumentationKeyOffReminder = null;
    /**
     * Every serialized name in the class must stay unique. If two fields declare the same name,
     * Gson throws IllegalArgumentException when it builds the adapter for Params, and no Params
     * can then be parsed.
     */
    @SerializedName("features_instrumentation_tyre_pressure_monitoring_system")
    @Expose
    private List<String> featuresInstrumentationTyrePressureMonitoringSystem = null;
    @SerializedName("features_instrumentation_headlight_reminder")
    @Expose
    private List<String> featuresInstrumentationHeadlightReminder = null;
    @SerializedName("features_instrumentation_low_fuel_warning")
    @Expose
    private List<String> featuresInstrumentationLowFuelWarning = null;
    /**
     * A JSON boolean element is also accepted. [true] becomes the list ["true"], because Gson's
     * string adapter turns boolean tokens into their text form.
     */
    @SerializedName("features_instrumentation_fasten_seat_belt_warning")
    @Expose
    private List<String> featuresInstrumentationFastenSeatBeltWarning = null;
    @SerializedName("features_instrumentation_tachometer")
    @Expose
    private List<String> featuresInstrumentationTachometer = null;
    /**
     * Specification keys start here and run to the handbrake field. The body, engine, transmission
     * and tyre subgroups differ only in key prefix, and Gson treats the prefix as plain text
     * rather than nesting, so the JSON stays one flat object.
     */
    @SerializedName("specification_body_seating_capacity")
    @Expose
    private List<String> specificationBodySeatingCapacity = null;
    @SerializedName("specification_body_doors")
    @Expose
    private List<String> specificationBodyDoors = null;
    @SerializedName("specification_engine_valves_per_cylinder")
    @Expose
    private List<String> specificationEngineValvesPerCylinder = null;
    /**
     * Each element is kept as the text that was sent. Nothing in this class splits, trims or
     * normalises it, so any formatting inside the string reaches callers unchanged.
     */
    @SerializedName("specification_engine_power")
    @Expose
    private List<String> specificationEnginePower = null;
    @SerializedName("specification_engine_torque")
    @Expose
    private List<String> specificationEngineTorque = null;
    @SerializedName("specification_engine_turbocharger")
    @Expose
    private List<String> specificationEngineTurbocharger = null;
    /**
     * An array holding JSON null, such as [null], gives a one-element list whose element is null.
     * Callers cannot assume non-null elements even when the list itself is non-null.
     */
    @SerializedName("specification_engine_fuel_system")
    @Expose
    private List<String> specificationEngineFuelSystem = null;
    @SerializedName("specification_engine_cylinders")
    @Expose
    private List<String> specificationEngineCylinders = null;
    @SerializedName("specification_engine_cylinder_configuration")
    @Expose
    private List<String> specificationEngineCylinderConfiguration = null;
    /**
     * Transmission fields bind the same way as engine fields. Both subgroups live at the top level
     * of the same object, not in a nested one.
     */
    @SerializedName("specification_transmission_drivetrain")
    @Expose
    private List<String> specificationTransmissionDrivetrain = null;
    @SerializedName("specification_transmission_gears")
    @Expose
    private List<String> specificationTransmissionGears = null;
    /**
     * The brake fields bind only to keys carrying the "specification_tyres_" prefix shown in their
     * annotations. A key with another prefix is skipped as unknown.
     */
    @SerializedName("specification_tyres_front_brakes")
    @Expose
    private List<String> specificationTyresFrontBrakes = null;
    @SerializedName("specification_tyres_rear_brakes")
    @Expose
    private List<String> specificationTyresRearBrakes = null;
    @SerializedName("specification_tyres_front_tyre_rim")
    @Expose
    private List<String> specificationTyresFrontTyreRim = null;
    @SerializedName("specification_tyres_rear_tyre_rim")
    @Expose
    private List<String> specificationTyresRearTyreRim = null;
    /**
     * Wheel size arrives as text like every other value here. Comparing two objects on it compares
     * strings, so "15" and "15.0" differ unless a caller parses them first.
     */
    @SerializedName("specification_tyres_wheels_size")
    @Expose
    private List<String> specificationTyresWheelsSize = null;
    @SerializedName("specification_tyres_handbrake")
    @Expose
    private List<String> specificationTyresHandbrake = null;
    /**
     * Dimension and weight keys start here, and all use the prefix "dimensions_and_weigths_". That
     * exact text is what Gson matches, so changing it in one annotation would leave that field
     * null for existing JSON while the others still fill.
     */
    @SerializedName("dimensions_and_weigths_length")
    @Expose
    private List<String> dimensionsAndWeigthsLength = null;
    @SerializedName("dimensions_and_weigths_width")
    @Expose
    private List<String> dimensionsAndWeigthsWidth = null;
    @SerializedName("dimensions_and_weigths_height")
    @Expose
    private List<String> dimensionsAndWeigthsHeight = null;
    @SerializedName("dimensions_and_weigths_wheelbase")
    @Expose
    private List<String> dimensionsAndWeigthsWheelbase = null;
    @SerializedName("dimensions_and_weigths_front_track")
    @Expose
    private List<String> dimensionsAndWeigthsFrontTrack = null;
    @SerializedName("dimensions_and_weigths_rear_track")
    @Expose
    private List<String> dimensionsAndWeigthsRearTrack = null;
    @SerializedName("dimensions_and_weigths_ground_clearance")
    @Expose
    private List<String> dimensionsAndWeigthsGroundClearance = null;
    /**
     * Kerb weight and gross vehicle weight are independent lists with no check relating them. A
     * consumer comparing the two must parse both values and handle either being null.
     */
    @SerializedName("dimensions_and_weigths_kerb_weight")
    @Expose
    private List<String> dimensionsAndWeigthsKerbWeight = null;
    @SerializedName("dimensions_and_weigths_gross_vehicle_weight")
    @Expose
    private List<String> dimensionsAndWeigthsGrossVehicleWeight = null;
    /**
     * A key present with an empty array, "dimensions_and_weigths_boot_space": [], leaves a
     * non-null empty list here. This differs from the null left when the key is missing.
     */
    @SerializedName("dimensions_and_weigths_boot_space")
    @Expose
    private List<String> dimensionsAndWeigthsBootSpace = null;
    @SerializedName("dimensions_and_weigths_fuel_tank_capacity")
    @Expose
    private List<String> dimensionsAndWeigthsFuelTankCapacity = null;
    /**
     * With default Gson settings, toJson writes a key only when its field is non-null. An object
     * with only this list set to ["x"] serializes to
     * {"dimensions_and_weigths_minimum_turning_radius":["x"]} and nothing else.
     */
    @SerializedName("dimensions_and_weigths_minimum_turning_radius")
    @Expose
    private List<String> dimensionsAndWeigthsMinimumTurningRadius = null;

    /**
     * Returns the stored list itself, not a copy. Adding to or clearing the returned list changes
     * this object and what a later toJson writes. If the list came from a setter as an
     * unmodifiable list, such edits throw UnsupportedOperationException instead.
     */
    public List<String> getFeaturesSafetyEngineImmobilizer() {
        return featuresSafetyEngineImmobilizer;
    }

    /**
     * Stores the caller's reference without copying, so later edits to that list show through the
     * getter. Passing null makes the field read as absent again, and default toJson then leaves
     * the key out.
     */
    public void setFeaturesSafetyEngineImmobilizer(List<String> featuresSafetyEngineImmobilizer) {
        this.featuresSafetyEngineImmobilizer = featuresSafetyEngineImmobilizer;
    }

    public List<String> getFeaturesSafetyChildSafetyLocks() {
        return featuresSafetyChildSafetyLocks;
    }

    public void setFeaturesSafetyChildSafetyLocks(List<String> featuresSafetyChildSafetyLocks) {
        this.featuresSafetyChildSafetyLocks = featuresSafetyChildSafetyLocks;
    }

    public List<String> getFeaturesSafetyAirbags() {
        return featuresSafetyAirbags;
    }

    public void setFeaturesSafetyAirbags(List<String> featuresSafetyAirbags) {
        this.featuresSafetyAirbags = featuresSafetyAirbags;
    }

    /**
     * The list may hold several elements when the JSON array had several. Reading only get(0)
     * ignores the rest, and get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public List<String> getFeaturesSafetyNumberOfAirbags() {
        return featuresSafetyNumberOfAirbags;
    }

    public void setFeaturesSafetyNumberOfAirbags(List<String> featuresSafetyNumberOfAirbags) {
        this.featuresSafetyNumberOfAirbags = featuresSafetyNumberOfAirbags;
    }

    public List<String> getFeaturesSafetyAsrTractionControl() {
        return featuresSafetyAsrTractionControl;
    }

    public void setFeaturesSafetyAsrTractionControl(List<String> featuresSafetyAsrTractionControl) {
        this.featuresSafetyAsrTractionControl = featuresSafetyAsrTractionControl;
    }

    public List<String> getFeaturesSafetyParkingAssistance() {
        return featuresSafetyParkingAssistance;
    }

    public void setFeaturesSafetyParkingAssistance(List<String> featuresSafetyParkingAssistance) {
        this.featuresSafetyParkingAssistance = featuresSafetyParkingAssistance;
    }

    public List<String> getFeaturesSafetyDoorAjarWarning() {
        return featuresSafetyDoorAjarWarning;
    }

    public void setFeaturesSafetyDoorAjarWarning(List<String> featuresSafetyDoorAjarWarning) {
        this.featuresSafetyDoorAjarWarning = featuresSafetyDoorAjarWarning;
    }

    /**
     * Like every getter here, this is a plain field read with no defaulting. An object built with
     * new Params() rather than by Gson returns null from all of them until a setter runs.
     */
    public List<String> getFeaturesInteriorPowerSteering() {
        return featuresInteriorPowerSteering;
    }

    public void setFeaturesInteriorPowerSteering(List<String> featuresInteriorPowerSteering) {
        this.featuresInteriorPowerSteering = featuresInteriorPowerSteering;
    }

    public List<String> getFeaturesInteriorInstrumentConsole() {
        return featuresInteriorInstrumentConsole;
    }

    public void setFeaturesInteriorInstrumentConsole(List<String> featuresInteriorInstrumentConsole) {
        this.featuresInteriorInstrumentConsole = featuresInteriorInstrumentConsole;
    }

    public List<String> getFeaturesInteriorMultifunctionDisplay() {
        return featuresInteriorMultifunctionDisplay;
    }

    public void setFeaturesInteriorMultifunctionDisplay(List<String> featuresInteriorMultifunctionDisplay) {
        this.featuresInteriorMultifunctionDisplay = featuresInteriorMultifunctionDisplay;
    }

    public List<String> getFeaturesInteriorAdjustableSteeringColumn() {
        return featuresInteriorAdjustableSteeringColumn;
    }

    public void setFeaturesInteriorAdjustableSteeringColumn(List<String> featuresInteriorAdjustableSteeringColumn) {
        this.featuresInteriorAdjustableSteeringColumn = featuresInteriorAdjustableSteeringColumn;
    }

    public List<String> getFeaturesInteriorPowerSeats() {
        return featuresInteriorPowerSeats;
    }

    public void setFeaturesInteriorPowerSeats(List<String> featuresInteriorPowerSeats) {
        this.featuresInteriorPowerSeats = featuresInteriorPowerSeats;
    }

    public List<String> getFeaturesInteriorSeatsMaterial() {
        return featuresInteriorSeatsMaterial;
    }

    public void setFeaturesInteriorSeatsMaterial(List<String> featuresInteriorSeatsMaterial) {
        this.featuresInteriorSeatsMaterial = featuresInteriorSeatsMaterial;
    }

    public List<String> getFeaturesInteriorHeatedSeats() {
        return featuresInteriorHeatedSeats;
    }

    /**
     * Null and empty mean different things to serialization. A null list drops the key from
     * default toJson output, while an empty list writes the key with [].
     */
    public void setFeaturesInteriorHeatedSeats(List<String> featuresInteriorHeatedSeats) {
        this.featuresInteriorHeatedSeats = featuresInteriorHeatedSeats;
    }

    public List<String> getFeaturesInteriorLeatherWrappedSteering() {
        return featuresInteriorLeatherWrappedSteering;
    }

    public void setFeaturesInteriorLeatherWrappedSteering(List<String> featuresInteriorLeatherWrappedSteering) {
        this.featuresInteriorLeatherWrappedSteering = featuresInteriorLeatherWrappedSteering;
    }

    public List<String> getFeaturesInteriorMultifunctionSteeringWheel() {
        return featuresInteriorMultifunctionSteeringWheel;
    }

    public void setFeaturesInteriorMultifunctionSteeringWheel(List<String> featuresInteriorMultifunctionSteeringWheel) {
        this.featuresInteriorMultifunctionSteeringWheel = featuresInteriorMultifunctionSteeringWheel;
    }

    public List<String> getFeaturesInteriorSunVisor() {
        return featuresInteriorSunVisor;
    }

    public void setFeaturesInteriorSunVisor(List<String> featuresInteriorSunVisor) {
        this.featuresInteriorSunVisor = featuresInteriorSunVisor;
    }

    public List<String> getFeaturesInteriorSeatHeightAdjustment() {
        return featuresInteriorSeatHeightAdjustment;
    }

    public void setFeaturesInteriorSeatHeightAdjustment(List<String> featuresInteriorSeatHeightAdjustment) {
        this.featuresInteriorSeatHeightAdjustment = featuresInteriorSeatHeightAdjustment;
    }

    public List<String> getFeaturesInteriorPowerWindows() {
        return featuresInteriorPowerWindows;
    }

    public void setFeaturesInteriorPowerWindows(List<String> featuresInteriorPowerWindows) {
        this.featuresInteriorPowerWindows = featuresInteriorPowerWindows;
    }

    public List<String> getFeaturesComfortAudiosystem() {
        return featuresComfortAudiosystem;
    }

    public void setFeaturesComfortAudiosystem(List<String> featuresComfortAudiosystem) {
        this.featuresComfortAudiosystem = featuresComfortAudiosystem;
    }

    public List<String> getFeaturesComfortVentilationSystem() {
        return featuresComfortVentilationSystem;
    }

    public void setFeaturesComfortVentilationSystem(List<String> featuresComfortVentilationSystem) {
        this.featuresComfortVentilationSystem = featuresComfortVentilationSystem;
    }

    public List<String> getFeaturesComfortRainSensingWipers() {
        return featuresComfortRainSensingWipers;
    }

    public void setFeaturesComfortRainSensingWipers(List<String> featuresComfortRainSensingWipers) {
        this.featuresComfortRainSensingWipers = featuresComfortRainSensingWipers;
    }

    public List<String> getFeaturesComfortAutomaticHeadlamps() {
        return featuresComfortAutomaticHeadlamps;
    }

    public void setFeaturesComfortAutomaticHeadlamps(List<String> featuresComfortAutomaticHeadlamps) {
        this.featuresComfortAutomaticHeadlamps = featuresComfortAutomaticHeadlamps;
    }

    public List<String> getFeaturesComfortFuelLidOpener() {
        return featuresComfortFuelLidOpener;
    }

    public void setFeaturesComfortFuelLidOpener(List<String> featuresComfortFuelLidOpener) {
        this.featuresComfortFuelLidOpener = featuresComfortFuelLidOpener;
    }

    public List<String> getFeaturesComfortCruiseControl() {
        return featuresComfortCruiseControl;
    }

    public void setFeaturesComfortCruiseControl(List<String> featuresComfortCruiseControl) {
        this.featuresComfortCruiseControl = featuresComfortCruiseControl;
    }

    public List<String> getFeaturesInstrumentationKeyOffReminder() {
        return featuresInstrumentationKeyOffReminder;
    }

    public void setFeaturesInstrumentationKeyOffReminder(List<String> featuresInstrumentationKeyOffReminder) {
        this.featuresInstrumentationKeyOffReminder = featuresInstrumentationKeyOffReminder;
    }

    public List<String> getFeaturesInstrumentationTyrePressureMonitoringSystem() {
        return featuresInstrumentationTyrePressureMonitoringSystem;
    }

    /**
     * Takes any List<String> implementation. Whatever is passed is what Gson later iterates when
     * writing, so a lazily computed or concurrently modified list is read at toJson time, not at
     * set time.
     */
    public void setFeaturesInstrumentationTyrePressureMonitoringSystem(List<String> featuresInstrumentationTyrePressureMonitoringSystem) {
        this.featuresInstrumentationTyrePressureMonitoringSystem = featuresInstrumentationTyrePressureMonitoringSystem;
    }

    public List<String> getFeaturesInstrumentationHeadlightReminder() {
        return featuresInstrumentationHeadlightReminder;
    }

    public void setFeaturesInstrumentationHeadlightReminder(List<String> featuresInstrumentationHeadlightReminder) {
        this.featuresInstrumentationHeadlightReminder = featuresInstrumentationHeadlightReminder;
    }

    public List<String> getFeaturesInstrumentationLowFuelWarning() {
        return featuresInstrumentationLowFuelWarning;
    }

    public void setFeaturesInstrumentationLowFuelWarning(List<String> featuresInstrumentationLowFuelWarning) {
        this.featuresInstrumentationLowFuelWarning = featuresInstrumentationLowFuelWarning;
    }

    public List<String> getFeaturesInstrumentationFastenSeatBeltWarning() {
        return featuresInstrumentationFastenSeatBeltWarning;
    }

    public void setFeaturesInstrumentationFastenSeatBeltWarning(List<String> featuresInstrumentationFastenSeatBeltWarning) {
        this.featuresInstrumentationFastenSeatBeltWarning = featuresInstrumentationFastenSeatBeltWarning;
    }

    public List<String> getFeaturesInstrumentationTachometer() {
        return featuresInstrumentationTachometer;
    }

    public void setFeaturesInstrumentationTachometer(List<String> featuresInstrumentationTachometer) {
        this.featuresInstrumentationTachometer = featuresInstrumentationTachometer;
    }

    /**
     * Returns text such as ["5"]. Integer.parseInt(get(0)) turns that into 5, while text like "5
     * seats" fails with NumberFormatException, so callers guard the parse.
     */
    public List<String> getSpecificationBodySeatingCapacity() {
        return specificationBodySeatingCapacity;
    }

    public void setSpecificationBodySeatingCapacity(List<String> specificationBodySeatingCapacity) {
        this.specificationBodySeatingCapacity = specificationBodySeatingCapacity;
    }

    public List<String> getSpecificationBodyDoors() {
        return specificationBodyDoors;
    }

    public void setSpecificationBodyDoors(List<String> specificationBodyDoors) {
        this.specificationBodyDoors = specificationBodyDoors;
    }

    public List<String> getSpecificationEngineValvesPerCylinder() {
        return specificationEngineValvesPerCylinder;
    }

    public void setSpecificationEngineValvesPerCylinder(List<String> specificationEngineValvesPerCylinder) {
        this.specificationEngineValvesPerCylinder = specificationEngineValvesPerCylinder;
    }

    public List<String> getSpecificationEnginePower() {
        return specificationEnginePower;
    }

    public void setSpecificationEnginePower(List<String> specificationEnginePower) {
        this.specificationEnginePower = specificationEnginePower;
    }

    public List<String> getSpecificationEngineTorque() {
        return specificationEngineTorque;
    }

    public void setSpecificationEngineTorque(List<String> specificationEngineTorque) {
        this.specificationEngineTorque = specificationEngineTorque;
    }

    public List<String> getSpecificationEngineTurbocharger() {
        return specificationEngineTurbocharger;
    }

    public void setSpecificationEngineTurbocharger(List<String> specificationEngineTurbocharger) {
        this.specificationEngineTurbocharger = specificationEngineTurbocharger;
    }

    public List<String> getSpecificationEngineFuelSystem() {
        return specificationEngineFuelSystem;
    }

    public void setSpecificationEngineFuelSystem(List<String> specificationEngineFuelSystem) {
        this.specificationEngineFuelSystem = specificationEngineFuelSystem;
    }

    public List<String> getSpecificationEngineCylinders() {
        return specificationEngineCylinders;
    }

    public void setSpecificationEngineCylinders(List<String> specificationEngineCylinders) {
        this.specificationEngineCylinders = specificationEngineCylinders;
    }

    public List<String> getSpecificationEngineCylinderConfiguration() {
        return specificationEngineCylinderConfiguration;
    }

    public void setSpecificationEngineCylinderConfiguration(List<String> specificationEngineCylinderConfiguration) {
        this.specificationEngineCylinderConfiguration = specificationEngineCylinderConfiguration;
    }

    public List<String> getSpecificationTransmissionDrivetrain() {
        return specificationTransmissionDrivetrain;
    }

    public void setSpecificationTransmissionDrivetrain(List<String> specificationTransmissionDrivetrain) {
        this.specificationTransmissionDrivetrain = specificationTransmissionDrivetrain;
    }

    public List<String> getSpecificationTransmissionGears() {
        return specificationTransmissionGears;
    }

    public void setSpecificationTransmissionGears(List<String> specificationTransmissionGears) {
        this.specificationTransmissionGears = specificationTransmissionGears;
    }

    /**
     * The same reference is shared between this object and anything else holding it. Two Params
     * given one list through their setters both change when that list changes.
     */
    public List<String> getSpecificationTyresFrontBrakes() {
        return specificationTyresFrontBrakes;
    }

    public void setSpecificationTyresFrontBrakes(List<String> specificationTyresFrontBrakes) {
        this.specificationTyresFrontBrakes = specificationTyresFrontBrakes;
    }

    public List<String> getSpecificationTyresRearBrakes() {
        return specificationTyresRearBrakes;
    }

    public void setSpecificationTyresRearBrakes(List<String> specificationTyresRearBrakes) {
        this.specificationTyresRearBrakes = specificationTyresRearBrakes;
    }

    public List<String> getSpecificationTyresFrontTyreRim() {
        return specificationTyresFrontTyreRim;
    }

    public void setSpecificationTyresFrontTyreRim(List<String> specificationTyresFrontTyreRim) {
        this.specificationTyresFrontTyreRim = specificationTyresFrontTyreRim;
    }

    public List<String> getSpecificationTyresRearTyreRim() {
        return specificationTyresRearTyreRim;
    }

    public void setSpecificationTyresRearTyreRim(List<String> specificationTyresRearTyreRim) {
        this.specificationTyresRearTyreRim = specificationTyresRearTyreRim;
    }

    public List<String> getSpecificationTyresWheelsSize() {
        return specificationTyresWheelsSize;
    }

    public void setSpecificationTyresWheelsSize(List<String> specificationTyresWheelsSize) {
        this.specificationTyresWheelsSize = specificationTyresWheelsSize;
    }

    public List<String> getSpecificationTyresHandbrake() {
        return specificationTyresHandbrake;
    }

    public void setSpecificationTyresHandbrake(List<String> specificationTyresHandbrake) {
        this.specificationTyresHandbrake = specificationTyresHandbrake;
    }

    /**
     * Accessor names carry the same spelling as the field and key. Renaming the method changes
     * nothing for Gson, which binds to the field, but it breaks every caller of the accessor.
     */
    public List<String> getDimensionsAndWeigthsLength() {
        return dimensionsAndWeigthsLength;
    }

    public void setDimensionsAndWeigthsLength(List<String> dimensionsAndWeigthsLength) {
        this.dimensionsAndWeigthsLength = dimensionsAndWeigthsLength;
    }

    public List<String> getDimensionsAndWeigthsWidth() {
        return dimensionsAndWeigthsWidth;
    }

    public void setDimensionsAndWeigthsWidth(List<String> dimensionsAndWeigthsWidth) {
        this.dimensionsAndWeigthsWidth = dimensionsAndWeigthsWidth;
    }

    public List<String> getDimensionsAndWeigthsHeight() {
        return dimensionsAndWeigthsHeight;
    }

    public void setDimensionsAndWeigthsHeight(List<String> dimensionsAndWeigthsHeight) {
        this.dimensionsAndWeigthsHeight = dimensionsAndWeigthsHeight;
    }

    public List<String> getDimensionsAndWeigthsWheelbase() {
        return dimensionsAndWeigthsWheelbase;
    }

    public void setDimensionsAndWeigthsWheelbase(List<String> dimensionsAndWeigthsWheelbase) {
        this.dimensionsAndWeigthsWheelbase = dimensionsAndWeigthsWheelbase;
    }

    public List<String> getDimensionsAndWeigthsFrontTrack() {
        return dimensionsAndWeigthsFrontTrack;
    }

    public void setDimensionsAndWeigthsFrontTrack(List<String> dimensionsAndWeigthsFrontTrack) {
        this.dimensionsAndWeigthsFrontTrack = dimensionsAndWeigthsFrontTrack;
    }

    public List<String> getDimensionsAndWeigthsRearTrack() {
        return dimensionsAndWeigthsRearTrack;
    }

    /**
     * Assigns the field only. Nothing checks the list's contents, so empty strings or null
     * elements are stored as given and written out by toJson as "" or null.
     */
    public void setDimensionsAndWeigthsRearTrack(List<String> dimensionsAndWeigthsRearTrack) {
        this.dimensionsAndWeigthsRearTrack = dimensionsAndWeigthsRearTrack;
    }

    public List<String> getDimensionsAndWeigthsGroundClearance() {
        return dimensionsAndWeigthsGroundClearance;
    }

    public void setDimensionsAndWeigthsGroundClearance(List<String> dimensionsAndWeigthsGroundClearance) {
        this.dimensionsAndWeigthsGroundClearance = dimensionsAndWeigthsGroundClearance;
    }

    public List<String> getDimensionsAndWeigthsKerbWeight() {
        return dimensionsAndWeigthsKerbWeight;
    }

    public void setDimensionsAndWeigthsKerbWeight(List<String> dimensionsAndWeigthsKerbWeight) {
        this.dimensionsAndWeigthsKerbWeight = dimensionsAndWeigthsKerbWeight;
    }

    public List<String> getDimensionsAndWeigthsGrossVehicleWeight() {
        return dimensionsAndWeigthsGrossVehicleWeight;
    }

    public void setDimensionsAndWeigthsGrossVehicleWeight(List<String> dimensionsAndWeigthsGrossVehicleWeight) {
        this.dimensionsAndWeigthsGrossVehicleWeight = dimensionsAndWeigthsGrossVehicleWeight;
    }

    public List<String> getDimensionsAndWeigthsBootSpace() {
        return dimensionsAndWeigthsBootSpace;
    }

    public void setDimensionsAndWeigthsBootSpace(List<String> dimensionsAndWeigthsBootSpace) {
        this.dimensionsAndWeigthsBootSpace = dimensionsAndWeigthsBootSpace;
    }

    public List<String> getDimensionsAndWeigthsFuelTankCapacity() {
        return dimensionsAndWeigthsFuelTankCapacity;
    }

    public void setDimensionsAndWeigthsFuelTankCapacity(List<String> dimensionsAndWeigthsFuelTankCapacity) {
        this.dimensionsAndWeigthsFuelTankCapacity = dimensionsAndWeigthsFuelTankCapacity;
    }

    /**
     * Returns null when the parsed JSON lacked "dimensions_and_weigths_minimum_turning_radius", so
     * callers check for null before calling size() or get(0).
     */
    public List<String> getDimensionsAndWeigthsMinimumTurningRadius() {
        return dimensionsAndWeigthsMinimumTurningRadius;
    }

    /**
     * To drop this key from default toJson output, pass null rather than an empty list. An empty
     * list writes "dimensions_and_weigths_minimum_turning_radius":[], while null omits the key
     * entirely.
     */
    public void setDimensionsAndWeigthsMinimumTurningRadius(List<String> dimensionsAndWeigthsMinimumTurningRadius) {
        this.dimensionsAndWeigthsMinimumTurningRadius = dimensionsAndWeigthsMinimumTurningRadius;
    }

}
