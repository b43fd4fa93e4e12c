/*
 * Saves an offer result string under the "offer" key in the default shared preferences; apply
 * writes it asynchronously. Reads return an OfferLiveData built around this dao.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.preference.PreferenceManager;

import com.evneria.india.App;

import unnamed.OfferLiveData;

public class OfferWorthDao {

    public void saveResult(String result){
        PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .edit().putString("offer",result).apply();
    }


    public LiveData<String> getOfferWorth(){
        return new OfferLiveData(this);
    }

}
