/*
 * Shows the screen for a failed pre-booking payment, with a button back into the payment flow and
 * a button to call. getInstance puts the brand and model into the arguments bundle. On the first
 * onCreateView, readArguments copies them into fields, and the go-back click later sends those
 * fields as its analytics label. ButterKnife sends taps on both buttons to the single onClick,
 * which picks the action by view id.
 */
package com.evneria.india.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.PaymentFlowInterface;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

public class PaymentFailureFragment extends BaseFragment {
    public static final String BRAND_NAME = "BRAND_NAME";
    public static final String MODEL_NAME = "MODEL_NAME";
    String brandName, modelName;
    private View rootView;

    /**
     * Puts brand and model in the arguments bundle rather than in fields, so the values are still
     * there if the system recreates the fragment.
     */
    public static Fragment getInstance(String brandName, String modelName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BRAND_NAME,brandName);
        bundle.putSerializable(MODEL_NAME, modelName);

        Fragment detailFragment = new PaymentFailureFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept after the view is destroyed, so inflating, reading arguments and
        // sending the screen view happen once per fragment instance. Later calls only rebind
        // ButterKnife to the saved view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_payment_failure, container, false);
            ButterKnife.bind(this, rootView);
            readArguments();
            trackScreenView();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private static void trackScreenView() {
        AnalyticsManager.getInstance().sendScreenName("Pre-booking Payment Failure");
    }

    private void readArguments() {
        brandName = (String) getArguments().getSerializable(BRAND_NAME);
        modelName = (String) getArguments().getSerializable(MODEL_NAME);
    }
    @OnClick({R.id.call_button,R.id.go_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back_button:
                // Only a host that implements PaymentFlowInterface can change pages. In any other
                // host this tap does nothing, and no analytics event is sent either.
                if(getActivity() instanceof PaymentFlowInterface) {
                    // The label is brand and model joined by one space, taken from the fields that
                    // readArguments filled.
                    AnalyticsManager.getInstance().sendEvent("Pre-booking", "Go back to pre-booking",brandName+" "+modelName);

                    ((PaymentFlowInterface)getActivity()).goToPage(1);
                }
                break;
            case R.id.call_button:
                AnalyticsManager.getInstance().sendEvent("Pre-booking", "Payment Failure","click to call");
                // The phone number comes from a string resource read through the application
                // context, not through this fragment.
                Navigator.navigateToDialer(getActivity(),App.getContext().getString(R.string.number_car_42));
                break;
        }
    }
}
