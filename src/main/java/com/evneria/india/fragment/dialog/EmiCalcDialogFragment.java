/*
 * Shows a full-screen dialog that estimates the monthly loan instalment for one car model. Three
 * seek bars set the loan amount, the tenure in six-month steps and the rate in tenths of a
 * percent, and a radio group picks the formula. Each change writes a shared field and then calls
 * recalculateEmi, which computes the instalment, refreshes the total cost and reports the values
 * to the host activity if it implements EmiParamsListener. The model, the variants, the
 * preselected variant and the city price come from the fragment arguments read in onCreate. A
 * positive city price fixes the variant and swaps the loan button for a done button; otherwise a
 * spinner picks the variant, and that resets the loan bar's maximum.
 */
package com.evneria.india.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Emi calculator used to display an emi for a specific model
 *
 */
public class EmiCalcDialogFragment extends BaseDialogFragment {
    public static final String MODEL_EXTENDED_KEY = "model_extended_key";
    public static final String SELECTED_VARIANT_KEY = "selected_variant_key";
    public static final String VARIANTS_KEY = "variants_key";
    public static final String CITY_SPECIFIC_PRICE = "city_specific_price";
    /**
     * Months per year; calculateEmi divides the yearly percent by this and by PERCENT to get the
     * monthly fraction, so 12% gives 0.01.
     */
    public static final int MONTH_AMOUNT = 12;
    public static final int PERCENT = 100;
    /**
     * Bounds of the rate bar in percent: (25 - 5) * 10 = 200 steps of 0.1%. Because the lower
     * bound is above zero, calculateEmi never divides by a zero rate.
     */
    public static final int MIN_RATE_PERCENT = 5;
    public static final int MAX_RATE_PERCENT = 25;
    /**
     * Divided by SIX_MONTHS this gives 14 seek bar steps, so the tenure runs 0, 6, ... 84 months.
     */
    public static final int MONTHS_TOTAL = 84;
    public static final int SIX_MONTHS = 6;

    /**
     * When this is null, initViews skips all setup, so the seek bars get no listeners and nothing
     * is computed.
     */
    ModelExtended modelExtended;
    @BindView(R.id.dialog_emi_calc_title_text_view)
    TextView titleTextView;
    @BindView(R.id.dialog_emi_calc_model_spinner)
    Spinner modelSpinner;
    @BindView(R.id.dialog_emi_calc_loan_text_view)
    TextView loanTextView;
    @BindView(R.id.dialog_emi_calc_down_payment_text_view)
    TextView downPaymentTextView;
    @BindView(R.id.dialog_emi_calc_loan_seekbar)
    SeekBar loanSeekBar;
    @BindView(R.id.dialog_emi_calc_month_value_text_view)
    TextView monthValueTextView;
    @BindView(R.id.dialog_emi_calc_months_seekbar)
    SeekBar monthsSeekBar;
    @BindView(R.id.dialog_emi_calc_rate_value_text_view)
    TextView rateValueTextView;
    @BindView(R.id.dialog_emi_calc_rate_seekbar)
    SeekBar rateSeekBar;
    @BindView(R.id.dialog_emi_calc_emi_amount_text_view)
    TextView emiAmountTextView;
    @BindView(R.id.dialog_emi_calc_actual_cost_text_view)
    TextView actualCostTextView;
    @BindView(R.id.dialog_emi_calc_total_cost_text_view)
    TextView totalCostTextView;
    @BindView(R.id.dialog_emi_apply_for_loan_button)
    Button applyForLoanButton;
    @BindView(R.id.dialog_emi_calc_done_button)
    Button doneButton;
    @BindView(R.id.dialog_emi_calc_progress_wrapper)
    FrameLayout progressWrapper;
    @BindView(R.id.dialog_emi_calc_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.dialog_emi_calc_variant_text_view)
    TextView mVariantNameFixed;

    /**
     * These are the spinner's items; selectModelSpinnerItem can find selectedVariant's position
     * only if it is equal to one of them.
     */
    private List<VariantExtendedMini> variants;
    /**
     * The loan is always the loan bar's progress and the down payment is the bar's maximum minus
     * it; only updateLoanAmount writes both.
     */
    private int loanAmount;
    private int downPayment;
    /**
     * This is positive only when a city-specific price was passed, and it then replaces the
     * variant's maximum price as the loan bar maximum.
     */
    private double cityPrice = 0;
    VariantExtendedMini selectedVariant;
    /**
     * The yearly rate in percent (5.0 to 25.0) and the tenure in months (a multiple of 6 from 0 to
     * 84) are written by the rate and month bar listeners.
     */
    double interestRate;
    int tenureMonths;
    /**
     * Holds the last result of calculateEmi, which updateTotalCost and notifyEmiParamsChanged
     * read.
     */
    private double emiAmount;

    /**
     * Use this if there's city-specific price
     */
    public static EmiCalcDialogFragment newInstance(ModelExtended modelExtended, ArrayList<VariantExtendedMini> variants, VariantExtendedMini selectedVariant, double cityPrice) {
        // Every other factory ends here; selectedVariant may be null and cityPrice 0, which
        // initViews treats as no city price.
        EmiCalcDialogFragment fragment = new EmiCalcDialogFragment();
        Bundle args = new Bundle();

        // Kept in the arguments so that they survive recreation.
        args.putParcelable("model", modelExtended);
        args.putParcelableArrayList(VARIANTS_KEY, variants);
        args.putParcelable("selected_variant", selectedVariant);
        args.putDouble("city_price", cityPrice);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this if there's city-specific price
     */
    public static EmiCalcDialogFragment newInstance(ModelExtended modelExtended, ArrayList<VariantExtended> variants, VariantExtended selectedVariant, double cityPrice) {
        return newInstance(modelExtended, Utils.getMiniVariantExtendedList(variants),
                Utils.getMiniVariantExtended(selectedVariant), cityPrice);
    }

    public static EmiCalcDialogFragment newInstance(ModelExtended modelExtended, ArrayList<VariantExtended> variants) {
        // With no preselected variant and no city price, setupLoanSeekBar takes the first variant
        // and the spinner is shown.
        return newInstance(modelExtended, Utils.getMiniVariantExtendedList(variants), null, 0);
    }

    public static EmiCalcDialogFragment newInstance(ModelExtended modelExtended, ArrayList<VariantExtended> variants, VariantExtended selectedVariant) {
        return newInstance(modelExtended, Utils.getMiniVariantExtendedList(variants), Utils.getMiniVariantExtended(selectedVariant), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These literal keys must match the ones written in newInstance.
        modelExtended = getArguments().getParcelable("model");
        variants = getArguments().getParcelableArrayList(VARIANTS_KEY);
        selectedVariant = getArguments().getParcelable("selected_variant");
        cityPrice = getArguments().getDouble("city_price");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_emi_calculation, container, false);
        // Views must be bound before initViews, which writes to them and sets the seek bar
        // progress.
        ButterKnife.bind(this, view);
        initViews();
        setupListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to the whole screen instead of wrapping its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the window's enter and exit animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.EmiCalculatorDialogAnimation;
    }

    private void setupListeners() {
        applyForLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a Google Analytics checkout event, step 1, labelled with the model key,
                // then an AppsFlyer click event, and finally opens the car-loan screen with an
                // empty parameter map.
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

                Product product = new Product();
                product.setBrand(modelExtended.getBrandName());
                product.setCustomDimension(6, modelExtended.getBrandName());
                product.setCategory(modelExtended.getComplectAdd());
                product.setName(modelExtended.getBrandName() + " " + modelExtended.getComplectName());
                product.setQuantity(1);
                product.setPrice(modelExtended.getPriceMax());
                // The custom metrics carry the model's price bounds truncated to whole units.
                product.setCustomMetric(1, (int) modelExtended.getPriceMin());
                product.setCustomMetric(2, (int) modelExtended.getPriceMax());
                product.setVariant(modelExtended.getYear());
                eventBuilder.setProductAction(new ProductAction("checkout").setCheckoutStep(1).setCheckoutOptions("CalculateEMI_ApplyForLoan"));

                eventBuilder.setCategory("Action");
                eventBuilder.setLabel(modelExtended.getKey());
                eventBuilder.setAction("CalculateEMI_ApplyForLoan_Pressed");
                mTracker.send(eventBuilder.build());
                Map<String, Object> values = new HashMap<>();
                values.put("Button", "CalculateEMI_ApplyForLoan_Pressed");
                AppsFlyerLib.trackEvent(activity, "Click", values);


                Navigator.navigateToCarLoanScreen(App.getCurrentActivityContext(), new HashMap<String, String>());
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is visible only in the city-price layout, and it just closes the
                // dialog.
                EmiCalcDialogFragment.this.dismiss();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the method changes only the formula chosen in calculateEmi, so a
                // recalculation is enough.
                recalculateEmi();
            }
        });
    }

    private void initViews() {
        // Starts at the rate bar's lower bound so the rate is valid before the bar's listener
        // first runs.
        interestRate = MIN_RATE_PERCENT;

        emiAmountTextView.setText(getString(R.string.emi_calculator_format, "0"));

        if (modelExtended != null) {
            titleTextView.setText(modelExtended.getBrandName() + " " + modelExtended.getComplectName());

            // A positive city price fixes the variant: a plain label replaces the spinner and the
            // done button replaces the loan button.
            if (cityPrice > 0) {
                mVariantNameFixed.setVisibility(View.VISIBLE);
                modelSpinner.setVisibility(View.GONE);
                mVariantNameFixed.setText(selectedVariant.getModelName());
                applyForLoanButton.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
            } else {
                setupModelSpinner();
                mVariantNameFixed.setVisibility(View.GONE);
                modelSpinner.setVisibility(View.VISIBLE);
                applyForLoanButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.GONE);
            }
            // Ranges and listeners are installed before any progress is set below, so the
            // programmatic changes reach the listeners and compute the first instalment.
            setupLoanSeekBar();
            setupMonthsSeekBar();
            setupRateSeekBar();
            selectModelSpinnerItem();

            // emulate user's input to enable seekbars drawer and initiate subsequent emi calculation
            loanSeekBar.setProgress((int) (loanSeekBar.getMax() * 0.9));
            // setupMonthsSeekBar reset this bar to 0, so 10 is a change and its listener fires;
            // setProgress notifies only when the value changes.
            monthsSeekBar.setProgress(10); // 60 months
            rateSeekBar.setProgress(47); // 9.7%
        }
    }

    final void setupLoanSeekBar() {
        // Falls back to the first variant when none was preselected, so the loan bar gets a price
        // whenever variants exist.
        if (selectedVariant == null && variants != null && !variants.isEmpty()) {
            selectedVariant = variants.get(0);
        }
        if (selectedVariant != null) {
            double max;
            // The city price wins over the variant's maximum price. For example, a maximum of
            // 500000 gives a bar of 0..500000, whose initial 90% position is a 450000 loan with
            // 50000 down.
            if (cityPrice > 0) {
                max = cityPrice;
            } else {
                max = selectedVariant.getPriceMax();
            }
            actualCostTextView.setText(getString(R.string.format_money, Utils.getPriceString(activity, max, false)));
            // This uses the current instalment, tenure and down payment; after a spinner change
            // they belong to the previous variant until the recalculation that follows.
            updateTotalCost();

            // A fractional price is truncated to fit the bar's integer range.
            loanSeekBar.setMax((int) max);
            // Replaces any earlier listener, since this method runs again on each spinner
            // selection.
            loanSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    updateLoanAmount(progress, seekBar.getMax());
                    recalculateEmi();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Syncs the loan and down payment with the bar's current progress without waiting for
            // a change event.
            updateLoanAmount(loanSeekBar.getProgress(), loanSeekBar.getMax());
        }
    }

    /**
     * Progress counts as the loan in whole currency units: a maximum of 800000 and progress of
     * 720000 give a loan of 720000 and a down payment of 80000.
     */
    final void updateLoanAmount(int loanAmount, int max) {
        this.loanAmount = loanAmount;
        downPayment = max - loanAmount;

        loanTextView.setText(getString(R.string.emi_loan_amount_format, Utils.getPriceString(activity, this.loanAmount, true)));
        downPaymentTextView.setText(Utils.getPriceString(activity, downPayment, true));
    }

    private void updateTotalCost() {
        // The total is the instalment times the tenure plus the down payment, truncated to int;
        // 10000 over 60 months with 50000 down gives 650000. A zero total, as with a tenure of 0
        // and the whole price borrowed, shows the not-available text.
        int val = (int)(emiAmount * tenureMonths) + downPayment;
        totalCostTextView.setText(getString(R.string.format_money,
                        val == 0
                                ? getString(R.string.emi_not_available)
                                : Utils.getPriceString(activity, val, false)));
    }

    private void setupMonthsSeekBar() {
        monthValueTextView.setText(getString(R.string.emi_months_format, "0"));
        monthsSeekBar.setMax(MONTHS_TOTAL / SIX_MONTHS);
        monthsSeekBar.setProgress(0);
        monthsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 10 gives 60 months; progress 0 gives 0, which calculateEmi treats as no
                // instalment.
                tenureMonths = seekBar.getProgress() * SIX_MONTHS;
                monthValueTextView.setText(getString(R.string.emi_months_format, String.valueOf(tenureMonths)));

                recalculateEmi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    private void setupRateSeekBar() {
        rateValueTextView.setText(getString(R.string.format_percents, String.valueOf(MIN_RATE_PERCENT)));
        rateSeekBar.setMax((MAX_RATE_PERCENT - MIN_RATE_PERCENT) * 10);
        rateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step is 0.1%: progress 47 gives 9.7 and progress 40 gives 9.0, which the
                // next line shows as 9 because whole values are printed as int.
                interestRate = MIN_RATE_PERCENT + (double) progress / 10;
                rateValueTextView.setText(getString(R.string.format_percents,
                        String.valueOf(interestRate % 1 == 0 ? (int) interestRate : interestRate)));

                recalculateEmi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    private void setupModelSpinner() {
        if (variants != null && !variants.isEmpty()) {
            BaseSpinnerAdapter<VariantExtendedMini> spinnerAdapter = new BaseSpinnerAdapter<VariantExtendedMini>(activity, variants) {
                @Override
                public String getTitle(int position) {
                    // A position out of range gives an empty title instead of throwing.
                    return position >= 0 && position < mItems.size() ? mItems.get(position).getModelName() : "";
                }
            };

            modelSpinner.setAdapter(spinnerAdapter);
            modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Get select object
                    selectedVariant = (VariantExtendedMini) modelSpinner.getItemAtPosition(position);
                    // Re-derives the loan bar maximum from the newly chosen variant, then
                    // recomputes.
                    setupLoanSeekBar();
                    recalculateEmi();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        }
    }

    @Override
    public String getFragmentTag() {
        return EmiCalcDialogFragment.class.getSimpleName();
    }

    final void recalculateEmi() {
        // Reads the shared loan, rate and tenure fields, so each listener only updates its own
        // field before calling this.
        emiAmount = calculateEmi(loanAmount, interestRate, tenureMonths);

        // The instalment is already whole, so the pattern prints no decimals: 8885.0 shows as
        // 8885.
        emiAmountTextView.setText(getString(R.string.emi_calculator_format,
                String.valueOf(new DecimalFormat("##.##").format(emiAmount))));

        updateTotalCost();

        notifyEmiParamsChanged();
    }

    private double calculateEmi(int loanAmount, double interestRate, int tenureMonths) {
        double emi;

        // A zero tenure has no instalment, and this also avoids dividing by (1 + r)^0 - 1 = 0
        // below.
        if (tenureMonths == 0) {
            emi = 0.0;
        } else {
            // At 12% a year the monthly fraction is 0.01 and the yearly fraction is 0.12.
            double monthInterestRate = interestRate / MONTH_AMOUNT / PERCENT;
            double yearInterestRate = interestRate / PERCENT;

            switch(radioGroup.getCheckedRadioButtonId()) {
                // Reducing balance uses the annuity formula P r (1+r)^n / ((1+r)^n - 1), rounded
                // up: 100000 at 12% over 12 months gives about 8884.88, shown as 8885.
                case R.id.dialog_emi_calc_radio_reducing_balance:
                    emi = Math.ceil(loanAmount * monthInterestRate
                            * Math.pow((1 + monthInterestRate), tenureMonths)
                            / (Math.pow((1 + monthInterestRate), tenureMonths) - 1));
                    break;
                // For any other button, or none checked, 12 divided by the yearly fraction equals
                // 1 / r, so this is the annuity above divided by (1 + r), rounded to the nearest
                // unit; the same example gives about 8796.9, shown as 8797.
                default:
                    emi = Math.round(loanAmount * Math.pow((1 + monthInterestRate), (tenureMonths - 1))
                            / ((Math.pow((1 + monthInterestRate), (tenureMonths - 1))) * (1 + MONTH_AMOUNT / yearInterestRate) - MONTH_AMOUNT / yearInterestRate));
            }
        }
        return emi;
    }

    public void selectModelSpinnerItem() {
        // Here we set initial value for spinner
        if (selectedVariant != null) {
            // Finds the position through equals; the selection can then fire onItemSelected, which
            // reruns setupLoanSeekBar and recalculates.
            modelSpinner.setSelection(variants.indexOf(selectedVariant));
        }
    }

    private void notifyEmiParamsChanged() {
        // The loan passed is the loan bar's progress, which equals loanAmount, and the flag tells
        // whether the reducing-balance button is checked.
        if (getActivity() instanceof EmiParamsListener) {
            ((EmiParamsListener) getActivity()).onEmiParamsChanged(
                    emiAmount, loanSeekBar.getProgress(), interestRate, tenureMonths,
                    radioGroup.getCheckedRadioButtonId()
                            == R.id.dialog_emi_calc_radio_reducing_balance);
        }
    }

    /**
     * The view binding wires this to the header close button; unlike the done button, it dismisses
     * with state loss allowed, so it still works after the host has saved its state.
     */
    @OnClick(R.id.header_close_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_close_button:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * The host activity implements this to receive each recalculated instalment together with its
     * inputs.
     */
    public interface EmiParamsListener {
        void onEmiParamsChanged(double emi, int loanAmount, double rate, int numberOfMonths, boolean isReducingBalance);
    }
}
