/*
 * Insurance options page with three quote buttons, three help links and a contact button. Its view
 * is inflated once and reused across view recreations, and the first inflation also reports the
 * screen name. Each quote button logs an analytics event and opens the insurance screen with index
 * 1 to 3, and each help link opens the help page with the matching index. The contact button opens
 * the contact-insert screen prefilled with a name and a number from resources, and onResume
 * refreshes the screen name and action bar title.
 */
package com.evneria.india.fragment.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

/**
 * 车险
 */
public class CarInsuranceOptionsFragment extends BaseFragment{

    /**
     * Kept across onCreateView calls, so the same view object is returned each time and the
     * screen-name hit is sent only once per fragment instance.
     */
    private View cachedView;

    /**
     * Arguments are an empty bundle; no parameters are passed.
     */
    public static CarInsuranceOptionsFragment getInstance() {
        Bundle bundle = new Bundle();
        CarInsuranceOptionsFragment carInsuranceOptionsFragment = new CarInsuranceOptionsFragment();
        carInsuranceOptionsFragment.setArguments(bundle);
        return carInsuranceOptionsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Sets the inherited mTitle before any view exists.
        mTitle = "Finance";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // Only the first call inflates and sends the screen name; later calls rebind to the stored
        // view so the click handlers are attached again.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.fragment_car_insurance_options, container, false);
            ButterKnife.bind(this, cachedView);
            AnalyticsManager.getInstance().sendScreenName("Finance Insurance");
            return cachedView;
        }
        ButterKnife.bind(this, cachedView);
        return cachedView;
    }

    @OnClick({R.id.car_insurance1, R.id.car_insurance2, R.id.car_insurance3, R.id.contact, R.id.help2, R.id.help3, R.id.help1})
    public void onClick(View v){
        // Each case returns at once. Quote buttons send their index (car_insurance1 gives 1, and
        // so on) and a per-button string resource as the event label, while help buttons send only
        // the index.
        switch (v.getId()) {
            case R.id.car_insurance1:
                AnalyticsManager.getInstance().sendEvent("Finance Insurance", "Button clicked", getString(R.string.gi4));
                Navigator.navigateToCarInsuranceScreen(getActivity(), 1);
                return;
            case R.id.car_insurance2:
                AnalyticsManager.getInstance().sendEvent("Finance Insurance", "Button clicked", getString(R.string.gi3));
                Navigator.navigateToCarInsuranceScreen(getActivity(), 2);
                return;
            case R.id.car_insurance3:
                AnalyticsManager.getInstance().sendEvent("Finance Insurance", "Button clicked", getString(R.string.gi_pop_up));
                Navigator.navigateToCarInsuranceScreen(getActivity(), 3);
                return;
            case R.id.help1:
                Navigator.navigateToInsuranceHelpPage(getActivity(), 1);
                return;
            case R.id.help2:
                Navigator.navigateToInsuranceHelpPage(getActivity(), 2);
                return;
            case R.id.help3:
                Navigator.navigateToInsuranceHelpPage(getActivity(), 3);
                return;
            case R.id.contact:
                // An INSERT intent with the contacts directory MIME type opens the contact editor,
                // and the name and phone extras prefill it.
                Intent addContactIntent = new Intent("android.intent.action.INSERT");
                addContactIntent.setType("vnd.android.cursor.dir/contact");
                addContactIntent.putExtra("name", "Evneria");
                addContactIntent.putExtra("phone", getString(R.string.finance_advisor_number));
                getActivity().startActivity(addContactIntent);
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume(){
        // Runs on every resume, unlike sendScreenName in onCreateView. The title call below needs
        // an AppCompatActivity host that has a support action bar.
        AnalyticsManager.getInstance().updateScreenName("Finance Insurance");
        super.onResume();
        //改变标题
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Finance");
    }
}
