/*
 * Collects the buyer's name, phone, email and booking city as one page of a payment flow.
 * getInstance stores the chosen variant, colour, city list and an optional preselected city in the
 * arguments, and onCreate reads them back. On first creation, onCreateView inflates and binds the
 * layout and fills it from those values and from the stored user. On next, the fields are checked
 * in the order name, phone, email; changes are saved to the user and the values plus selectedCity
 * go to a PaymentFlowInterface host. selectedCity is shared between the spinner's listener and the
 * next click.
 */
package com.evneria.india.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.PaymentFlowInterface;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.ValidationUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.ItemSelectedListener;
import lib.utils.widgets.Spinner;

public class UserDetailPaymentFragment extends BaseFragment {

    /**
     * These are keys into the arguments Bundle, written by getInstance and read back in onCreate.
     */
    public static final String KEY_CITIES = "KEY_CITIES";
    public static final String KEY_SELECTED_CITY = "KEY_SELECTED_CITY";
    public static final String KEY_COLOR = "key_color";
    public static final String KEY_VARIANT = "key_variant";

    @BindView(R.id.frag_iv_car_color)
    public ImageView mCarImage;
    @BindView(R.id.frag_tv_variant_name)
    public TextView mTVVariantName;
    @BindView(R.id.frag_tv_color_name)
    public TextView mTVColorName;
    @BindView(R.id.edit_phone)
    public MaterialEditText mPhoneView;
    @BindView(R.id.edit_email)
    public MaterialEditText mEmailView;
    @BindView(R.id.edit_name)
    public MaterialEditText mNameView;
    @BindView(R.id.cities_spinner)
    public Spinner mCitiesSpinner;

    private VariantExtendedMini variant;
    private ColorModel color;
    ArrayList<BookingCityModel> cities;
    /**
     * This starts as the preselected city from the arguments and is replaced whenever the spinner
     * reports a city whose path matches.
     */
    BookingCityModel selectedCity;
    /**
     * This is loaded in populateViews and later compared and changed by saveUserDetails, so it is
     * set before any next click can reach saveUserDetails.
     */
    private User user;

    /**
     * The inflated hierarchy is cached so that when the view is recreated, text the user typed and
     * the spinner state survive, and populateViews is not run again to overwrite them.
     */
    private View rootView;

    /**
     * The inputs go into the arguments Bundle, so a fragment restored after recreation reads them
     * back in onCreate. populateViews dereferences color and variant and iterates cities, so these
     * must be non-null. selectedCity may be null.
     */
    public static Fragment getInstance(VariantExtendedMini variant, ColorModel color, ArrayList<BookingCityModel> cities, BookingCityModel selectedCity) {
        Bundle args = new Bundle();
        UserDetailPaymentFragment frag = new UserDetailPaymentFragment();
        args.putParcelable(KEY_VARIANT, variant);
        args.putParcelable(KEY_COLOR, color);
        args.putSerializable(KEY_CITIES, cities);
        args.putSerializable(KEY_SELECTED_CITY, selectedCity);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These reads assume arguments were set, as getInstance does; a fragment built any other
        // way without arguments fails here.
        variant = getArguments().getParcelable(KEY_VARIANT);
        color = getArguments().getParcelable(KEY_COLOR);
        cities = (ArrayList<BookingCityModel>) getArguments().getSerializable(KEY_CITIES);
        selectedCity = (BookingCityModel) getArguments().getSerializable(KEY_SELECTED_CITY);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle saveInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_details_payment, container, false);
            ButterKnife.bind(this, rootView);
            populateViews();
            trackScreenName();
        } else {
            // On reuse the cached hierarchy is only rebound, so the fields point at it again
            // without refilling the views or resending the screen name.
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private static void trackScreenName() {
        AnalyticsManager.getInstance().sendScreenName("Pre-Booking Personal Information");
    }

    private void populateViews() {
        mTVColorName.setText(color.getColor());
        mTVVariantName.setText(variant.getModelName());
        // MediaUtil builds the URL from the colour's image value, and Picasso loads it into the
        // image view asynchronously.
        Picasso.with(activity).load(MediaUtil.getImageUrl(color.getImage())).into(mCarImage);
        // This requires dataManager to return a non-null user, since its fields are read right
        // away.
        user = App.dataManager.getUser();
        mNameView.setText(user.getName());
        mPhoneView.setText(user.getPhone());
        mEmailView.setText(user.getEmail());
        setupCitiesSpinner();
    }

    private void setupCitiesSpinner() {

        // Each city becomes a spinner item whose id is the city path and whose displayed text is
        // the city name.
        List<BaseDataItem> data = new ArrayList<>();
        for (BookingCityModel city : cities) {
            BaseDataItem item = new BaseDataItem();
            item.setId(city.path);
            item.setData(city.name);
            data.add(item);
        }
        mCitiesSpinner.setData(data);
        mCitiesSpinner.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View view, BaseDataItem item) {
                // The chosen item is mapped back by comparing paths without regard to case. If two
                // cities share a path, the first wins; if none matches, selectedCity keeps its old
                // value.
                for (BookingCityModel city : cities) {
                    if (city.path.equalsIgnoreCase(item.getId())) {
                        selectedCity = city;
                        break;
                    }
                }
            }
        });
        // A preselected city is shown by its name; otherwise the spinner is set to its first item.
        if (selectedCity != null) {
            mCitiesSpinner.setText(selectedCity.name);
        } else {
            mCitiesSpinner.setFirstItem();
        }
    }

    /**
     * Each trimmed value is compared with the stored one, and updateUser runs only if at least one
     * differs. For example, editing only the email calls setEmail once and updateUser once.
     */
    private void saveUserDetails(String name, String email, String phone) {
        boolean changed = false;
        if (!name.equals(user.getName())) {
            changed = true;
            user.setName(name);
        }

        if (!email.equals(user.getEmail())) {
            changed = true;
            user.setEmail(email);
        }

        if (!phone.equals(user.getPhone())) {
            changed = true;
            user.setPhone(phone);
        }

        if (changed) {
            App.dataManager.updateUser();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back moves to page 1 of the flow only when the host activity implements
                // PaymentFlowInterface; otherwise the click does nothing.
                if (activity instanceof PaymentFlowInterface) {
                    ((PaymentFlowInterface) activity).goToPage(1);
                }
                break;
            case R.id.btn_next:
                assert ((BaseActivity) getActivity()) != null;
                ((BaseActivity) getActivity()).hideKeyboard();
                // Values are trimmed before validation, so surrounding spaces neither fail a check
                // nor get saved.
                String name = mNameView.getText().toString().trim();
                String email = mEmailView.getText().toString().trim();
                String phone = mPhoneView.getText().toString().trim();
                // The checks stop at the first failure, so with a bad name and a bad phone only
                // the name error shows. Each failure also sends an analytics event with the same
                // message.
                if (!ValidationUtils.isValidName(name)) {
                    // The min-length message is formatted with 2 as its length argument.
                    mNameView.setError(String.format(getString(R.string.error_min_length), 2));
                    AnalyticsManager.getInstance().sendEvent("Pre-booking", "Error:Name", String.format(getString(R.string.error_min_length), 2));
                } else if (!ValidationUtils.isValidPhoneNumber(phone)) {
                    mPhoneView.setError(getString(R.string.error_invalid_phone));
                    AnalyticsManager.getInstance().sendEvent("Pre-booking", "Error:PhoneNumber", getString(R.string.error_invalid_phone));
                } else if (!ValidationUtils.isValidEmail(email)) {
                    mEmailView.setError(getString(R.string.error_invalid_email));
                    AnalyticsManager.getInstance().sendEvent("Pre-booking", "Error:Email", getString(R.string.error_invalid_email));
                } else {
                    // The user is saved before the host is told. The host gets the same trimmed
                    // text, read again from the fields, and selectedCity as currently held.
                    saveUserDetails(name, email, phone);
                    if (activity instanceof PaymentFlowInterface) {
                        ((PaymentFlowInterface) activity).updateUserDetails(mNameView.getText().toString().trim(), mEmailView.getText().toString().trim(), mPhoneView.getText().toString().trim(), selectedCity);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // The screen name is updated on every resume, while sendScreenName runs only when the view
        // is first built.
        AnalyticsManager.getInstance().updateScreenName("Pre-Booking Personal Information");
        super.onResume();
    }
}
