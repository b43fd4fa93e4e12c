/*
 * Shows a car loan offer screen. On first view creation it asks the API manager for car variants,
 * sorts them by price and fills a variant spinner. The user then picks a tenure and a loan amount
 * on a slider before requesting bank offers. Results arrive through the three callback interfaces
 * this fragment implements, and each callback ignores a response once the fragment is detached.
 * One card per bank offer is inflated into a container; tapping a card builds an offer details
 * request, keeps it for getOfferDetails and hands control to the host activity. Visibility helpers
 * switch the page between loading, error, content and no-offers states.
 */
package com.evneria.india.fragment.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IFragmentNavigation;
import com.evneria.india.interfaces.financeModuleCallbacks.BankOfferListFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CarVariantsFinanceCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.OfferDetailsFinanceCallback;
import com.evneria.india.model.financeResponseModels.EvneriaOfferModel;
import com.evneria.india.model.financeResponseModels.BankOfferModel;
import com.evneria.india.model.financeResponseModels.CarVariantsResponseModel;
import com.evneria.india.model.financeResponseModels.OfferDetailResponseModel;
import com.evneria.india.model.financeResponseModels.OfferListResponseModel;
import com.evneria.india.model.financeResponseModels.VariantDetailModel;
import com.evneria.india.model.postModel.BankOffersFinance;
import com.evneria.india.model.postModel.CarVariantsFinance;
import com.evneria.india.model.postModel.OfferDetailsFinance;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.views.DeepScrollView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.ItemSelectedListener;
import lib.utils.widgets.Spinner;

/**
 * The host activity must implement IFragmentNavigation, because the offer card click handler casts
 * getActivity() to it.
 */
public class OfferListFragment extends BaseFragment implements BankOfferListFinanceCallback, CarVariantsFinanceCallback, OfferDetailsFinanceCallback {

    @BindView(R.id.variants_spinner)
    public Spinner mVariantsSpinner;

    @BindView(R.id.showroom_price)
    public TextView mShowroomPrice;

    @BindView(R.id.on_road_price)
    public TextView mOnRoadPrice;

    @BindView(R.id.car_name)
    public TextView mCarName;

    @BindView(R.id.car_image)
    public ImageView mCarImage;

    @BindView(R.id.years_spinner)
    public Spinner mNoOfYearsView;

    @BindView(R.id.max_loan_amount)
    public TextView mMaxLoanAmount;

    @BindView(R.id.loan_amount)
    public AppCompatSeekBar mLoanAmountSelector;

    @BindView(R.id.requested_loan_amount)
    public TextView mRequestedLoanAmountView;

    @BindView(R.id.complete_page_progress_panel)
    public View mCompletePageProgressPanel;

    @BindView(R.id.complete_page_loader)
    public View mCompletePageLoader;

    @BindView(R.id.complete_page_error)
    public View mCompletePageError;

    @BindView(R.id.no_offers_view)
    public View mNoOffersView;

    @BindView(R.id.bank_offers_container)
    public LinearLayout mBankOffersContainer;

    @BindView(R.id.top_page_info)
    public View mTopPageInfo;

    @BindView(R.id.get_offer_button)
    public View mGetOfferButton;

    @BindView(R.id.offer_loading)
    public View mOfferListLoader;

    @BindView(R.id.selected_loan_amount_panel)
    public View mLoanAmountPanel;
    @BindView(R.id.final_loan_amount)
    public TextView mFinalLoanAmount;
    @BindView(R.id.final_down_payment)
    public TextView mFinalDownpayment;
    @BindView(R.id.main_page_scroll)
    public DeepScrollView mMainPageScroll;

    /**
     * Loan amount sent with the offer request. 100000 is the slider's lower bound, the value at
     * progress 0, and the amount is reset to it whenever a variant is shown.
     */
    double requestedLoanAmount = 100000;
    /**
     * Sorted ascending by showroom price once variants arrive, so the first entry is the cheapest
     * and the last the dearest; sendCheckoutAnalytics relies on that order.
     */
    List<VariantDetailModel> variants;
    /**
     * Null until variants arrive. The slider, the offer request and the analytics all read its
     * on-road price, so those paths expect the variants to have loaded.
     */
    VariantDetailModel selectedVariant;
    /**
     * The inflated view is kept across onCreateView calls, so the page and its loaded data survive
     * the fragment's view being recreated.
     */
    private View rootView;
    /**
     * Copied from the variants response and used only by the checkout analytics; carName is also
     * shown as the title.
     */
    private String carName, modelYear, brandName, bodyType,buyingPeriod;

    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing from it.
     */
    public static Fragment getInstance() {
        Bundle bundle = new Bundle();
        Fragment fragment = new OfferListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first creation wires the listeners, shows the loader and fetches the variants.
        // Later calls reuse the cached view and just bind the view fields to it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_offer_list, container, false);
            ButterKnife.bind(this, rootView);
            setupListeners();
            showLoadingState();
            fetchCarVariants();
            AnalyticsManager.getInstance().sendScreenName("CarLoanGetOffers");
        }
        else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private void setupListeners() {

        // Finds the chosen variant by version key, compared without case. If none matches, the
        // previous selection stays, and showCarDetails then resets the price views and the slider
        // for whatever is selected.
        mVariantsSpinner.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View view, BaseDataItem item) {
                for (VariantDetailModel variantDetailModel : variants) {
                    if(variantDetailModel.versionKey.toLowerCase().equalsIgnoreCase(item.getId())) {
                        selectedVariant = variantDetailModel;
                        break;
                    }
                }
                showCarDetails();
            }
        });

        // Tenure choices come from a string resource and default to "1". The spinner text is what
        // requestBankOffers sends as the tenure.
        String[] years = getResources().getStringArray(R.array.year_span_array);
        mNoOfYearsView.setDataList(Arrays.asList(years));
        mNoOfYearsView.setText("1");

        mNoOfYearsView.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View view, BaseDataItem item) {
                AnalyticsManager.getInstance().sendEvent("CarLoan", "NumberOfYears", item.getData(), 5);
            }
        });

        // Maps slider progress linearly from 100000 up to the selected variant's on-road price,
        // treating progress as a percentage. For an on-road price of 600000, progress 50 gives
        // (500000 × 0.5) + 100000 = 350000. Programmatic setProgress calls also arrive here, so
        // the amount stays in step when offersFetched moves the slider.
        mLoanAmountSelector.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                double carAmount = Double.parseDouble(selectedVariant.onRoadPrice);
                requestedLoanAmount = ((carAmount - 1e5) * (progress / 100.0)) + 1e5;
                String amountText = Utils.getAmountText(requestedLoanAmount);
                mRequestedLoanAmountView.setText(amountText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Analytics are sent before the request, so the checkout event is recorded even if the
        // offer request later fails.
        mGetOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCheckoutAnalytics();
                requestBankOffers();
            }
        });
    }

    /**
     * Builds the bank offers request from the tenure spinner text, the requested amount truncated
     * to a whole number (350000.7 is sent as "350000") and the variant's on-road price. The old
     * offer cards are removed and the loader is shown right after the call. The final amount panel
     * stays hidden until populateBankOffers shows it again.
     */
    void requestBankOffers() {
        mMainPageScroll.scrollTo(0,0);
        BankOffersFinance request = new BankOffersFinance();
        request.setTenure(mNoOfYearsView.getText().toString());
        request.setLoanAmount(String.valueOf(new Double(requestedLoanAmount).intValue()));
        request.setCarAmount(selectedVariant.onRoadPrice);
        App.apiManager.getBankOffersFinance(this, request);
        mBankOffersContainer.removeAllViews();
        setOfferListLoading(true);
        mLoanAmountPanel.setVisibility(View.GONE);
    }

    /**
     * Sends an empty variants request; the result comes back through carVariantsFetched or
     * carVariantsFetchedError.
     */
    private void fetchCarVariants() {
        CarVariantsFinance request = new CarVariantsFinance();
        App.apiManager.getCarVarientsFinance(this, request);
    }

    @Override
    public void carVariantsFetched(CarVariantsResponseModel response) {
        // isAdded guards every callback, so a response that arrives after the fragment is detached
        // does not touch views or getActivity().
        if(isAdded()) {
            if (response.success) {
                showContentState();
                // Sorts by price parsed as a double, so "95000" ranks before "100000", where a
                // text comparison would put it after.
                Collections.sort(response.variants, new Comparator<VariantDetailModel>() {
                    @Override
                    public int compare(VariantDetailModel model1, VariantDetailModel model2) {
                        return (Double.valueOf(Double.parseDouble(model1.price)).compareTo(Double.parseDouble(model2.price)));
                    }
                });
                variants = response.variants;
                // A variant suggested by the server is used first; otherwise the cheapest variant
                // after sorting is selected.
                selectedVariant = response.selectedVarient;
                if (selectedVariant == null) {
                    selectedVariant = variants.get(0);
                }
                populateVariantSpinner();
                carName = response.carName;
                buyingPeriod = response.buyingPeriod;
                brandName = response.brandName;
                bodyType = response.bodyType;
                modelYear = response.modelYear;
                mCarName.setText(carName);
            } else {
                showErrorState();
                Toast.makeText(getActivity(), R.string.server_error_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void carVariantsFetchedError() {
        if(isAdded()) {
            showErrorState();
            Toast.makeText(getActivity(), R.string.server_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void offersFetched(OfferListResponseModel response) {
        if(isAdded()) {
            setOfferListLoading(false);
            if (response.success) {
                if(response.bankOffers.size() > 0) {
                    setOffersVisible(true);
                    populateBankOffers(response);
                    // When userDefined is false, the server has changed the search. Its first
                    // message is shown, and the tenure and slider are moved to the server's values
                    // so the controls match the offers on screen.
                    if(!response.userDefined) {
                        Toast.makeText(getActivity(), response.message.get(0) + ". Search modified",Toast.LENGTH_SHORT).show();
                        mNoOfYearsView.setText(response.tenure);
                        double carAmount = Double.parseDouble(selectedVariant.onRoadPrice);
                        double loanAmount = Double.parseDouble(response.loanAmount);
                        // Inverts the slider formula. With an on-road price of 600000 and a server
                        // amount of 340000, (240000 / 500000) × 100 = 48, and setProgress(48)
                        // makes onProgressChanged compute 340000 again. The int cast drops
                        // fractions, so the recomputed amount can fall slightly below the
                        // server's.
                        int loanPercent = (int) (((loanAmount - 1e5) / (carAmount - 1e5)) * 100d);
                        mLoanAmountSelector.setProgress(loanPercent);
                    }
                }
                else{
                    setOffersVisible(false);
                }
            } else {
                Toast.makeText(getActivity(), response.message.get(0),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void offersFetchedError() {
        if(isAdded()) {
            setOfferListLoading(false);
            Toast.makeText(getActivity(), R.string.server_error_message,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void offerDetailsUpdated(OfferDetailResponseModel response) {
        if(isAdded()) {
            if (!response.success) {
                Toast.makeText(getActivity(), response.message.get(0),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void offerDetailsUpdatedError() {
        if(isAdded()) {
            Toast.makeText(getActivity(), R.string.server_error_message,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the final down payment and loan amount from the response. It then inflates one card
     * per bank offer, in response order, into the offer container.
     */
    private void populateBankOffers(final OfferListResponseModel response) {
        mLoanAmountPanel.setVisibility(View.VISIBLE);
        mFinalDownpayment.setText(Utils.getAmountText(response.downPayment));
        mFinalLoanAmount.setText(Utils.getAmountText(response.loanAmount));
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        for (BankOfferModel bankOfferModel : response.bankOffers) {
            final View offerView = layoutInflater.inflate(R.layout.bank_offer_layout, mBankOffersContainer, false);
            mBankOffersContainer.addView(offerView);

            ImageView bankLogo = (ImageView) offerView.findViewById(R.id.bank_logo);
            TextView maxLoanText = (TextView) offerView.findViewById(R.id.max_loan);
            TextView maxTenureText = (TextView) offerView.findViewById(R.id.max_tenure);
            TextView interestRateText = (TextView) offerView.findViewById(R.id.interest_rate);
            TextView emiText = (TextView) offerView.findViewById(R.id.emi);
            TextView processingFeeText = (TextView) offerView.findViewById(R.id.processing_fee);
            TextView totalSavingsText = (TextView) offerView.findViewById(R.id.total_savings);
            View divider = offerView.findViewById(R.id.line_vertical);
            LinearLayout autoOffersContainer = (LinearLayout) offerView.findViewById(R.id.auto_offers_container);
            View saveAmountText = offerView.findViewById(R.id.save_amount_text);
            View getOffer = offerView.findViewById(R.id.get_offer);


            Picasso.with(mCarImage.getContext()).load(bankOfferModel.bankImg).into(bankLogo);
            maxLoanText.setText(Utils.getAmountText(bankOfferModel.maxLoan));
            maxTenureText.setText(bankOfferModel.maxTenure);
            interestRateText.setText(bankOfferModel.interestRate + "%");
            emiText.setText(Utils.getAmountText(bankOfferModel.emi));
            processingFeeText.setText(Utils.getAmountText(bankOfferModel.processingFee));

            // Savings are optional. A null or empty value hides the divider and the savings label
            // instead of showing an amount.
            if(!TextUtils.isEmpty(bankOfferModel.totalSavings)){
                totalSavingsText.setText(Utils.getAmountText(bankOfferModel.totalSavings));
                divider.setVisibility(View.VISIBLE);
                saveAmountText.setVisibility(View.VISIBLE);
            }else{
                divider.setVisibility(View.GONE);
                saveAmountText.setVisibility(View.GONE);
            }

            // A null autoOffers list leaves the card's offer area empty; otherwise each entry adds
            // one text row.
            if (bankOfferModel.autoOffers != null) for (EvneriaOfferModel evneriaOfferModel : bankOfferModel.autoOffers) {
                final View evneriaOfferView = layoutInflater.inflate(R.layout.evneria_offer_layout, autoOffersContainer, false);
                autoOffersContainer.addView(evneriaOfferView);
                TextView offerContent = (TextView) evneriaOfferView.findViewById(R.id.ap_offer_content);
                offerContent.setText(evneriaOfferModel.content);
            }

            getOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AnalyticsManager.getInstance().sendEvent("CarLoan", "GiftVoucher", "next", 5);

                    // Finds the offer by the card's position in the container. That position
                    // matches its index in response.bankOffers because cards are added in list
                    // order to a container that requestBankOffers empties before each request.
                    int index = mBankOffersContainer.indexOfChild(offerView);
                    BankOfferModel bankOfferModel = response.bankOffers.get(index);
                    OfferDetailsFinance request = new OfferDetailsFinance();
                    request.setRoi(bankOfferModel.interestRate);
                    request.setEmi(bankOfferModel.emi);
                    request.setPurchaseFee(bankOfferModel.processingFee);
                    request.setBankId(bankOfferModel.bankId);
                    request.setBankOfferId(bankOfferModel.bankOfferId);
                    request.setLoanAmount(response.loanAmount);
                    request.setTenure(response.tenure);
                    request.setCarPrice(selectedVariant.onRoadPrice);

                    // Only the first Evneria offer is attached to the request. If there are
                    // none, no Evneria offer id is set.
                    if (bankOfferModel.autoOffers != null && bankOfferModel.autoOffers.size() > 0) {
                        request.setEvneriaOfferId(bankOfferModel.autoOffers.get(0).offerId);
                    }

                    // The request is stored for getOfferDetails before goAhead runs, so it is
                    // already set when navigation happens.
                    offerDetails = request;
                    ((IFragmentNavigation)getActivity()).goAhead();
                }
            });
        }
    }

    /**
     * Null until an offer card is tapped; each tap replaces it.
     */
    OfferDetailsFinance offerDetails;
    public OfferDetailsFinance getOfferDetails(){
        return offerDetails;
    }

    /**
     * Builds spinner items in the sorted order. The variant name is the text, and the version key
     * is the id that the selection listener matches on.
     */
    private void populateVariantSpinner() {
        List<BaseDataItem> spinnerData = new ArrayList<>();
        for (VariantDetailModel variantDetailModel : variants) {
            BaseDataItem dataItem = new BaseDataItem();
            dataItem.setData(variantDetailModel.variantName);
            dataItem.setId(variantDetailModel.versionKey);
            spinnerData.add(dataItem);
        }
        mVariantsSpinner.setData(spinnerData);
        mVariantsSpinner.setText(selectedVariant.variantName);
    }

    /**
     * Shows the on-road price as the maximum loan, which matches the slider's top. It also resets
     * the slider to 0 and the requested amount to 100000, so each variant starts from the lower
     * bound rather than from the amount picked for another variant.
     */
    void showCarDetails() {
        mShowroomPrice.setText(Utils.getAmountText(selectedVariant.price));
        mOnRoadPrice.setText(Utils.getAmountText(selectedVariant.onRoadPrice));
        mMaxLoanAmount.setText(Utils.getAmountText(selectedVariant.onRoadPrice));
        mLoanAmountSelector.setProgress(0);
        mRequestedLoanAmountView.setText(Utils.getAmountText(100000.0));
        requestedLoanAmount = 100000;
        Picasso.with(mCarImage.getContext()).load(selectedVariant.imageUrl).placeholder(R.drawable.ic_car).into(mCarImage);
    }

    //UI methods

    private void showLoadingState() {
        // Full-page loader state: every other panel is hidden, including the offer list loader.
        mCompletePageProgressPanel.setVisibility(View.VISIBLE);
        mCompletePageLoader.setVisibility(View.VISIBLE);
        mCompletePageError.setVisibility(View.GONE);
        mNoOffersView.setVisibility(View.GONE);
        mBankOffersContainer.setVisibility(View.GONE);
        mTopPageInfo.setVisibility(View.GONE);
        mOfferListLoader.setVisibility(View.GONE);
    }

    private void showErrorState() {
        // Shows the tappable error view, which onClick uses to retry the variants load.
        mCompletePageProgressPanel.setVisibility(View.VISIBLE);
        mCompletePageLoader.setVisibility(View.GONE);
        mCompletePageError.setVisibility(View.VISIBLE);
        mNoOffersView.setVisibility(View.GONE);
        mBankOffersContainer.setVisibility(View.GONE);
        mTopPageInfo.setVisibility(View.GONE);
        mOfferListLoader.setVisibility(View.GONE);
    }

    private void showContentState() {
        // Shows the top info and the offer container and hides the full-page panel; the loader and
        // error views themselves are not touched here.
        mCompletePageProgressPanel.setVisibility(View.GONE);
        mNoOffersView.setVisibility(View.GONE);
        mBankOffersContainer.setVisibility(View.VISIBLE);
        mTopPageInfo.setVisibility(View.VISIBLE);
        mOfferListLoader.setVisibility(View.GONE);
    }

    private void setOffersVisible(boolean visible) {
        // The flag picks between the offer container and the no-offers view; the top info stays
        // shown either way.
        mCompletePageProgressPanel.setVisibility(View.GONE);
        mNoOffersView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mBankOffersContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTopPageInfo.setVisibility(View.VISIBLE);
    }

    private void setOfferListLoading(boolean loading) {
        // While a request is pending, the offer container is swapped for the list loader. The
        // no-offers view is hidden in both cases.
        mNoOffersView.setVisibility(View.GONE);
        mBankOffersContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        mOfferListLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.complete_page_error)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete_page_error:
                showLoadingState();
                fetchCarVariants();
                break;
        }
    }

    @Override
    public void onResume() {
        // Pan mode keeps the window from resizing when the soft keyboard opens. isAdded guards the
        // getActivity() call.
        AnalyticsManager.getInstance().updateScreenName("CarLoanGetOffers");
        super.onResume();
        if (isAdded()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    void sendCheckoutAnalytics() {
        // Builds a checkout step 1 ecommerce hit for the selected variant. Custom metrics 1 and 2
        // carry the lowest and highest variant prices, read from the two ends of the sorted list.
        // Integer.parseInt requires those prices to be whole-number strings.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(1)
                .setCheckoutOptions("CarLoan");

        HitBuilders.EventBuilder newEvent = new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("GetOffersCarLoan")
                .setLabel(selectedVariant.versionKey)
                .setCustomDimension(5,buyingPeriod);

        Product selectProduct = new Product()
                .setBrand(brandName)
                .setCustomDimension(6,brandName)
                .setCategory(bodyType)
                .setId(selectedVariant.versionKey)
                .setCustomDimension(4,selectedVariant.versionKey)
                .setName(carName)
                .setQuantity(1)
                .setPrice(Double.parseDouble(selectedVariant.price))
                .setCustomMetric(1,Integer.parseInt(variants.get(0).price))
                .setCustomMetric(2, Integer.parseInt(variants.get(variants.size()-1).price))
                .setVariant(modelYear);

        AnalyticsManager.getInstance().sendEcommerceEvent(newEvent, selectProduct, productAction);
    }
}
