/*
 * Starts with the string saved under "offer" in the app's default shared preferences, or an empty
 * string when nothing is stored there. postValue hands the value over to the main thread, so
 * observers receive it after the constructor has returned, not during it.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.evneria.india.App;
import com.evneria.india.dao.OfferWorthDao;
import com.evneria.india.dao.SharedPreferenceLiveData;

public final class OfferLiveData extends SharedPreferenceLiveData<String> {
    final OfferWorthDao dao;

    public OfferLiveData(OfferWorthDao dao) {
        this.dao = dao;
        postValue(PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("offer", ""));
    }
}
