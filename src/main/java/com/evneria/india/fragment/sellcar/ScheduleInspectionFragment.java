/*
 * The view is built in onCreateView: it reads the SellCarModel from the host intent and fills the
 * time spinner with a prompt row followed by the slot array. It then wires the date and schedule
 * clicks and starts the price quote request. Both the quote result and the booking store the model
 * back into the same intent extra, and that extra is the state shared with the other steps. The
 * chosen date is kept in the fragment, the time comes from the spinner, and the address and
 * pincode are read from their fields only at scheduling time.
 */
package com.evneria.india.fragment.sellcar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.SellCarSpinnerAdapter;
import com.evneria.india.api.task.GetPriceQuoteTask;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.ISellCarNavigation;
import com.evneria.india.model.PriceQuote;
import com.evneria.india.model.SellCarModel;
import com.evneria.india.model.dto.GetPriceQuotesDTO;
import com.evneria.india.util.DateHelper;
import com.evneria.india.util.Utils;
import com.evneria.india.util.ValidationUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Inspection step of the sell-car flow. It shows the IBB price quote for the car in the
 * SellCarModel under "sell_car_key", then takes the address, pincode, date and time of the
 * inspection, writes them back into that model and moves on to ConfirmFragment.
 */
public class ScheduleInspectionFragment extends BaseFragment {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.view_empty)
    TextView mEmptyView;
    @BindView(R.id.est_price_layout)
    LinearLayout mEstimatedPriceLayout;
    @BindView(R.id.tv_price)
    TextView mTextViewPrice;
    @BindView(R.id.et_address)
    EditText mEditTextAddress;
    @BindView(R.id.address_underline)
    View mAddressUnderline;
    @BindView(R.id.et_pincode)
    EditText mEditTextPincode;
    @BindView(R.id.pincode_underline)
    View mPincodeUnderline;
    @BindView(R.id.tv_date)
    TextView mTextViewDate;
    @BindView(R.id.date_underline)
    View mDateUnderline;
    @BindView(R.id.spinner_time)
    Spinner mSpinnerTime;
    @BindView(R.id.time_underline)
    View mTimeUnderline;
    @BindView(R.id.btn_schedule)
    Button mButtonSchedule;

    /**
     * Set in onAttach from the host; scheduling uses it to move to the confirm step.
     */
    private ISellCarNavigation navigation;
    private SellCarModel sellCar;
    private List<String> timeSlots;
    // yyyy-MM-dd, null until a date is picked
    private String appointmentDate;

    /**
     * Fragments re-created by the framework need a public constructor with no arguments.
     */
    public ScheduleInspectionFragment() {
    }

    public static ScheduleInspectionFragment newInstance() {
        return new ScheduleInspectionFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time with a message naming the host class, instead of at the first
        // schedule click.
        try {
            navigation = (ISellCarNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " +
                    ISellCarNavigation.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_inspection, container, false);
        ButterKnife.bind(this, view);
        // Read again each time the view is created, so the model picks up a price or booking
        // already stored in that extra.
        sellCar = activity.getIntent().getParcelableExtra("sell_car_key");
        setupTimeSpinner();
        setListeners();
        // appointmentDate lives on the fragment object, so a date chosen before the view was
        // recreated is drawn again; the address, pincode and spinner are not restored here.
        if (appointmentDate != null) {
            showDate();
        }
        // A new quote is requested every time the view is created.
        loadPriceQuote();
        return view;
    }

    /**
     * Position 0 is the prompt; the slots come after it.
     */
    private void setupTimeSpinner() {
        timeSlots = Arrays.asList(getResources().getStringArray(R.array.inspection_time_slots));
        mSpinnerTime.setAdapter(new SellCarSpinnerAdapter<String>(activity, timeSlots) {
            @Override
            public int getCount() {
                // One row more than there are slots: with 3 slots the spinner has 4 rows, row 0 is
                // the prompt and row n shows item n - 1.
                return super.getCount() + 1;
            }

            @Override
            public String getTitle(int position) {
                return position == 0 ? getString(R.string.select_time) : mItems.get(position - 1);
            }
        });
    }

    private void setListeners() {
        mTextViewDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        mButtonSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScheduleClicked();
            }
        });
    }

    /**
     * The quote is asked for the brand, model and variant names, the city and the year. Its price
     * goes into the model; without a quote the inspection can still be booked.
     */
    private void loadPriceQuote() {
        // The progress bar shows and the price and error views stay hidden until the task reports
        // back.
        mProgressBar.setVisibility(View.VISIBLE);
        mEstimatedPriceLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        new GetPriceQuoteTask(App.apiManager.getCarsApi(), sellCar.getBrand(), sellCar.getModel(),
                sellCar.getVariant(), sellCar.getCity(), sellCar.getYear()) {
            @Override
            public void onSuccess(GetPriceQuotesDTO dto, Response<GetPriceQuotesDTO> response) {
                // Only the first doc is used; a null body, a null response or an empty docs list
                // all count as having no quote.
                List<PriceQuote> quotes = dto != null && dto.getResponse() != null ? dto.getResponse().getDocs() : null;
                showPriceQuote(Utils.isListEmpty(quotes) ? null : quotes.get(0));
            }

            @Override
            protected void onFailure() {
                // The view check drops a failure that arrives after the user has left the screen.
                if (getView() != null) {
                    showQuoteError(getString(R.string.network_error));
                }
            }
        }.run();
    }

    void showPriceQuote(PriceQuote quote) {
        // Same guard for a success that arrives after the view is gone.
        if (getView() == null) {
            return;
        }
        if (quote == null) {
            showQuoteError(getString(R.string.no_price_quote));
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        // The model stores the quote's single price, while the screen shows the min-to-max range.
        // Storing the model back in the intent keeps the price even if the user leaves before
        // scheduling.
        sellCar.setPrice(String.valueOf(quote.getPrice()));
        activity.getIntent().putExtra("sell_car_key", sellCar);
        mTextViewPrice.setText(Utils.getPriceRangeString(activity, quote.getMinPrice(), quote.getMaxPrice()));
        mEstimatedPriceLayout.setVisibility(View.VISIBLE);
    }

    void showQuoteError(String message) {
        if (getView() == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        mEstimatedPriceLayout.setVisibility(View.GONE);
        mEmptyView.setText(message);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Inspections can be booked from tomorrow on.
     */
    private void showDatePicker() {
        // Tomorrow is both the picker's opening date and, through setMinDate, the earliest day
        // that can be chosen; today and earlier are disabled.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, so 1 is added; month 0 becomes "01". Locale.US
                // keeps ASCII digits, so showDate can parse the string back as yyyy-MM-dd.
                appointmentDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                showDate();
            }
        }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        dialog.show();
    }

    private void showDate() {
        // The yyyy-MM-dd value is parsed and reformatted for display, and the underline returns to
        // its normal colour, clearing any red left by a failed check.
        mTextViewDate.setText(DateHelper.getDayNameMonthDayYearTime(DateHelper.geDateYYYYMMDD(appointmentDate).getTime()));
        mDateUnderline.setBackgroundColor(getResources().getColor(R.color.background_list_header));
    }

    /**
     * Checks address, pincode, date and time in that order and marks only the first failing one.
     */
    void onScheduleClicked() {
        String address = mEditTextAddress.getText().toString().trim();
        String pincode = mEditTextPincode.getText().toString().trim();
        // Each failed check turns its underline red and returns. A field that passes gets its
        // normal colour back, so correcting it clears the red on the next click. The date
        // underline is reset only by showDate, when a date is picked.
        if (TextUtils.isEmpty(address)) {
            mEditTextAddress.setError(getString(R.string.empty_field));
            mEditTextAddress.requestFocus();
            mAddressUnderline.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        mAddressUnderline.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        if (!ValidationUtils.isValidPinCode(pincode)) {
            mEditTextPincode.setError(getString(R.string.wrong_pincode));
            mEditTextPincode.requestFocus();
            mPincodeUnderline.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        mPincodeUnderline.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        if (appointmentDate == null) {
            mDateUnderline.setBackgroundColor(getResources().getColor(R.color.red));
            showSnackbar(getString(R.string.error_select_date));
            return;
        }
        // Position 0 is the prompt row and a negative position means nothing is selected; both
        // fail.
        if (mSpinnerTime.getSelectedItemPosition() <= 0) {
            mTimeUnderline.setBackgroundColor(getResources().getColor(R.color.red));
            showSnackbar(getString(R.string.error_select_time));
            return;
        }
        mTimeUnderline.setBackgroundColor(getResources().getColor(R.color.background_list_header));

        sellCar.setAddress(address);
        sellCar.setPincode(pincode);
        sellCar.setAppointmentDate(appointmentDate);
        // Subtracting 1 removes the prompt row's offset: spinner position 2 gives
        // timeSlots.get(1).
        sellCar.setAppointmentTime(timeSlots.get(mSpinnerTime.getSelectedItemPosition() - 1));
        // ConfirmFragment and FinalSellFragment read the model back from the intent.
        activity.getIntent().putExtra("sell_car_key", sellCar);
        // Reached only after every check has passed and the model has been stored in the intent.
        navigation.navigateToConfirm();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Sell Car Schedule Inspection Screen");
    }
}
