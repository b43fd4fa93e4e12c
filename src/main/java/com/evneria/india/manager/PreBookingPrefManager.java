/*
 * Holds one pending pre-booking in the private preBookingPref preferences file and sends it
 * through App.apiManager.preBookingRequest when the device is online. setData stores every field
 * together with a require_sync flag, and syncData sends them only while that flag is true. The
 * success callback wipes the file, so the same booking is not sent again. A failure leaves the
 * data and flag in place for a later syncData call. Only one booking fits, since each setData
 * overwrites the same keys.
 */
package com.evneria.india.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneria.india.App;
import com.evneria.india.interfaces.PreBookingRequestCallBack;
import com.evneria.india.model.PreBookingResponseModel;
import com.evneria.india.util.Utils;

public class PreBookingPrefManager implements PreBookingRequestCallBack {

    /**
     * Declared volatile so the double-checked locking in getInstance cannot hand another thread a
     * partly built instance.
     */
    private static volatile PreBookingPrefManager instance;

    private PreBookingPrefManager() {

    }



    /**
     * Checks once without the lock to keep later calls cheap, then again inside it so that two
     * threads racing past the first check create only one instance.
     */
    public static PreBookingPrefManager getInstance() {


        if(instance == null) {
            synchronized(PreBookingPrefManager.class) {
                if(instance == null) {
                    instance = new PreBookingPrefManager();
                }
            }
        }
        return instance;
    }

    /**
     * commit writes synchronously, so the booking and its require_sync flag are saved before this
     * method returns.
     */
    public void setData(String mName, String contact, String email, String variantKey,
                        String dealerCode, String paymentStatus, String color,
                        String city, String amountPaid, String razorPayId) {

        SharedPreferences.Editor prefs = App.getContext().getSharedPreferences("preBookingPref",
                Context.MODE_PRIVATE).edit();

        prefs.putString("name", mName);
        prefs.putString("phone", contact);
        prefs.putString("email", email);
        prefs.putString("variant_key", variantKey);
        prefs.putString("showroom_key", dealerCode);
        prefs.putString("payment_status", paymentStatus);
        prefs.putString("color", color);
        prefs.putString("location", city);
        prefs.putString("amount_paid", amountPaid);
        prefs.putString("razor_pay_id", razorPayId);
        prefs.putBoolean("require_sync", true);

        prefs.commit();

    }

    /**
     * Removes every key in the file, including require_sync, which stops further sends until
     * setData runs again.
     */
    public void clear() {
        SharedPreferences.Editor preferences =
                App.getContext().getSharedPreferences("preBookingPref", Context.MODE_PRIVATE).edit();
        preferences.clear();
        preferences.commit();
    }

    /**
     * Returns false when nothing has been stored yet, because the default then applies.
     */
    private static boolean isSyncRequired() {

        return App.getContext().getSharedPreferences("preBookingPref",
                Context.MODE_PRIVATE).getBoolean("require_sync", false);

    }

    public void syncData() {

        SharedPreferences preferences;
        preferences = App.getContext().getSharedPreferences("preBookingPref", Context.MODE_PRIVATE);

        // Stored values come back as empty strings if they are missing. This object is passed as
        // the callback, so the outcome arrives in the two methods below.
        if (Utils.isOnline(App.getContext()) && isSyncRequired()) {


            String mName = preferences.getString("name", "");
            String contact = preferences.getString("phone", "");
            String email = preferences.getString("email", "");
            String variantKey = preferences.getString("variant_key", "");
            String showroomKey = preferences.getString("showroom_key", "");
            String paymentStatus = preferences.getString("payment_status", "");
            String color = preferences.getString("color", "");
            String location = preferences.getString("location", "");
            String amountPaid = preferences.getString("amount_paid", "");
            String razorPayId = preferences.getString("razor_pay_id", "");

            App.apiManager.preBookingRequest(mName, contact, email, variantKey,
                    showroomKey, paymentStatus, color, location, amountPaid, razorPayId, this);

        }
    }

    @Override
    public void preBookingRequestSuccess(PreBookingResponseModel preBookingResponseModel) {
        clear();
    }

    @Override
    public void preBookingRequestFailure() {

    }
}
