/*
 * Stores a few app flags and loan lead identifiers in the sharedPrefs preferences file. Each one
 * is wrapped in a CachedValue that is given its key, a default and a type. init must run first: it
 * opens the file, hands it to CachedValue and creates the wrappers that every getter and setter
 * here depends on. The popular model count is the exception, read and written on the preferences
 * directly.
 */
package com.evneria.india.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneria.india.util.CachedValue;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefManager implements Manager {

    private SharedPreferences preferences;
    /**
     * Every wrapper is registered here so clear can delete them all in one loop.
     */
    private Set<CachedValue> cachedValues;
    private CachedValue<Boolean> brandsSavedValue;
    private CachedValue<Boolean> citiesSavedValue;
    private CachedValue<String> loanLeadIdValue;
    private CachedValue<String> loanLeadHashValue;
    private CachedValue<Boolean> offerLeadDialogShownValue;

    @Override
    public void init(Context context){
        preferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        CachedValue.initialize(preferences);
        cachedValues = new HashSet<>();
        cachedValues.add(brandsSavedValue = new CachedValue<>("is_brand_saved", false, Boolean.class));
        cachedValues.add(citiesSavedValue = new CachedValue<>("is_cities_saved", false, Boolean.class));
        cachedValues.add(loanLeadIdValue = new CachedValue<>("lead_id_loan", "", String.class));
        cachedValues.add(loanLeadHashValue = new CachedValue<>("lead_hash_loan", "", String.class));
        cachedValues.add(offerLeadDialogShownValue = new CachedValue<>("offer_lead_dialog_shown", false, Boolean.class));
    }
    public boolean isBrandsSaved(){
        return brandsSavedValue.getValue();
    }
    public  void setIsBrandsSaved(boolean brandsSaved){
        brandsSavedValue.setValue(brandsSaved);
    }
    /**
     * Deletes only the registered CachedValue keys; the popular model count key is not among them
     * and survives.
     */
    @Override
    public void clear(){
        for(CachedValue val : cachedValues){
            val.delete();
        }
    }
    public boolean isCitiesSaved(){
        return citiesSavedValue.getValue();
    }
    public void setIsCitiesSaved(boolean citiesSaved){
        citiesSavedValue.setValue(citiesSaved);
    }
    public void setLoanLeadId(String loanLeadId){
        loanLeadIdValue.setValue(loanLeadId);
    }
    public String getLoanLeadId() {
        return loanLeadIdValue.getValue();
    }
    public void setLoanLeadHash(String loanLeadHash) {
        loanLeadHashValue.setValue(loanLeadHash);
    }
    public String getLoanLeadHash() {
        return loanLeadHashValue.getValue();
    }
    public boolean isOfferLeadDialogSshown() {
        return offerLeadDialogShownValue.getValue();
    }
    public void setOfferLeadDialogShown(boolean shown){
        offerLeadDialogShownValue.setValue(shown);
    }

    /**
     * apply saves in the background, but the new count is visible to getotalPopularModels at once
     * through the in-memory preferences.
     */
    public void saveTotalPopularModels(int total) {
        preferences.edit()
                .putInt("evneria:popular:model:count", total)
                .apply();
    }

    public int getotalPopularModels(int defaul){
        // Returns defaul if no count has been saved.
        return preferences.getInt("evneria:popular:model:count", defaul);
    }
}
