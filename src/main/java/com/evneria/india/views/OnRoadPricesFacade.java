/*
 * Shows an on-road price breakdown for one vehicle variant. Each cost row is filled from the price
 * item whose model matches the variant's key, and rows with a zero amount are hidden. Callers may
 * supply the variant and the price list in either order: each setter stores its value and re-runs
 * the lookup, which does nothing until both are present. On a match, the total is computed,
 * written back onto that price item, shown, and passed to the registered listener.
 */
package com.evneria.india.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.model.OnRoadPriceItem;
import com.evneria.india.model.Variant;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OnRoadPricesFacade extends FrameLayout {

    @BindView(R.id.exShowRoomPriceWrapper)
    FrameLayout exShowRoomPriceWrapper;

    @BindView(R.id.registrationWrapper)
    FrameLayout registrationWrapper;

    @BindView(R.id.insurancePriceWrapper)
    FrameLayout insurancePriceWrapper;

    @BindView(R.id.depotChargesWrapper)
    FrameLayout depotChargesWrapper;

    @BindView(R.id.rsaWrapper)
    FrameLayout rsaWrapper;

    @BindView(R.id.extendedWarrantyWrapper)
    FrameLayout extendedWarrantyWrapper;

    @BindView(R.id.octroiLbtWrapper)
    FrameLayout octroiLbtWrapper;

    @BindView(R.id.cashDiscountWrapper)
    FrameLayout cashDiscountWrapper;

    @BindView(R.id.onRoadPriceWrapper)
    FrameLayout onRoadPriceWrapper;

    @BindView(R.id.exShowRoomPriceTextView)
    TextView exShowRoomPriceTextView;

    @BindView(R.id.registrationTextView)
    TextView registrationTextView;

    @BindView(R.id.insurancePriceTextView)
    TextView insurancePriceTextView;

    @BindView(R.id.depotChargesTextView)
    TextView depotChargesTextView;

    @BindView(R.id.rsaTextView)
    TextView rsaTextView;

    @BindView(R.id.extendedWarrantyTextView)
    TextView extendedWarrantyTextView;

    @BindView(R.id.octroiLbtTextView)
    TextView octroiLbtTextView;

    @BindView(R.id.cashDiscountTextView)
    TextView cashDiscountTextView;

    @BindView(R.id.onRoadPriceTextView)
    TextView onRoadPriceTextView;

    /**
     * Holds this view's own copy of the caller's list and is refilled by each setPrices call. It
     * is never null after construction, so refresh can test it for emptiness.
     */
    private List<OnRoadPriceItem> priceItems;

    private Variant variant;

    private PriceCalculatedListener priceListener;

    public OnRoadPricesFacade(Context context) {
        super(context);
        init();
    }

    public OnRoadPricesFacade(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnRoadPricesFacade(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view before binding, because the bindings look the child views
     * up by id under this view.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_on_road_prices, this, true);
        ButterKnife.bind(this);
        priceItems = new ArrayList<>();
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
        refresh();
    }

    /**
     * Replaces the whole list rather than appending, so stale items from an earlier call can't be
     * matched. Only the item references are copied, so the on-road price set later also appears on
     * the caller's objects.
     */
    public void setPrices(List<OnRoadPriceItem> prices) {
        this.priceItems.clear();
        this.priceItems.addAll(prices);
        refresh();
    }

    /**
     * Picks the first item whose model equals the variant key and stops, so later duplicates are
     * ignored. If nothing matches, the views keep whatever they last showed.
     */
    private void refresh() {
        if (this.variant == null || this.priceItems.isEmpty()) {
            return;
        }
        for (OnRoadPriceItem item : this.priceItems) {
            if (item != null && item.getModel().equals(this.variant.getKey())) {
                applyPrices(item);
                break;
            }
        }
    }


    /**
     * A row's wrapper is hidden when its formatted text is empty, which formatPrice produces only
     * for a zero amount. For example, a zero depot charge hides that row, while a negative
     * discount is non-zero and still shows.
     */
    private void applyPrices(OnRoadPriceItem item) {
        SpannableString price = formatPrice(item.getShowroomPrice());
        exShowRoomPriceWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        exShowRoomPriceTextView.setText(price);

        price = formatPrice(item.getRtoPrice());
        registrationWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        registrationTextView.setText(price);

        price = formatPrice(item.getInsurancePrice());
        insurancePriceWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        insurancePriceTextView.setText(price);

        price = formatPrice(item.getDepotPrice());
        depotChargesWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        depotChargesTextView.setText(price);

        price = formatPrice(item.getRsaPrice());
        rsaWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        rsaTextView.setText(price);

        price = formatPrice(item.getWarrantyPrice());
        extendedWarrantyWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        extendedWarrantyTextView.setText(price);

        price = formatPrice(item.getLbtPrice());
        octroiLbtWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        octroiLbtTextView.setText(price);

        price = formatPrice(item.getDiscountPrice());
        cashDiscountWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        cashDiscountTextView.setText(price);

        // The total is calculated after the component rows and is stored on the item, so the
        // listener below receives the item with its on-road price filled in.
        item.setOnRoadPrice(Utils.calculateOnRoadPrice(item));

        price = formatPrice(item.getOnRoadPrice());
        onRoadPriceWrapper.setVisibility(TextUtils.isEmpty(price.toString()) ? GONE : VISIBLE);
        onRoadPriceTextView.setText(price);

        if (this.priceListener != null) {
            this.priceListener.onPriceCalculated(item);
        }
    }

    /**
     * An exact zero maps to an empty string, which is the hide signal for applyPrices. Any other
     * value is formatted by the shared price helper and placed into the price string resource, and
     * the first character of the result is coloured black.
     */
    private SpannableString formatPrice(double price) {
        SpannableString value;
        if (price == 0) {
            value = new SpannableString("");
        } else {
            String valueString = Utils.getPriceString(getContext(), price, false);
            value = new SpannableString(getContext().getString(R.string.price, valueString));
            value.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return value;
    }

    public void setPriceCalculatedListener(PriceCalculatedListener listener) {
        this.priceListener = listener;
    }

    public interface PriceCalculatedListener {
        void onPriceCalculated(OnRoadPriceItem item);
    }
}
