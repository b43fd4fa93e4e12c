/*
 * Lets the user pick a car variant and colour before pre-booking. The variants come in through the
 * arguments bundle and fill a spinner. Choosing a variant sets selectedVariant and calls
 * showColors, which rebuilds the colour strip, chooses the first colour and prefetches every
 * colour image. Tapping a swatch calls selectColor, which updates selectedColor and the large
 * image. The Next button passes the current variant and colour to a host that implements
 * PaymentFlowInterface. selectedVariant, selectedColor and selectedColorIndex are shared between
 * the spinner listener, the swatch listener and the Next button.
 */
package com.evneria.india.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.RecyclerItemClickListener;
import com.evneria.india.adapter.BaseSpinnerAdapter;
import com.evneria.india.adapter.ColorsAdapter;
import com.evneria.india.adapter.WrappingLinearLayoutManager;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.PaymentFlowInterface;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectVariantPaymentFragment extends BaseFragment {
    public static final String KEY_VARIANTS = "key_variants";
    @BindView(R.id.variant_spinner)
    public Spinner mVariantSpinner;
    @BindView(R.id.variant_image)
    public ImageView mVariantImage;
    @BindView(R.id.model_colors_view)
    public RecyclerView mModelColorsView;
    @BindView(R.id.colors_wrapper)
    public View mColorsWrapper;
    /**
     * Read from the arguments in onCreate. Spinner positions index straight into this list.
     */
    ArrayList<VariantExtendedMini> variants;
    private View rootView;
    private BaseSpinnerAdapter<VariantExtendedMini> variantAdapter;
    VariantExtendedMini selectedVariant;
    private ColorModel selectedColor;
    /**
     * Index of the chosen colour within selectedVariant's colours. The swatch listener compares
     * taps against it to skip a tap on the colour already chosen.
     */
    int selectedColorIndex;
    /**
     * Kept so showColors can remove the old touch listener before adding a new one. Without this,
     * each variant change would add another listener.
     */
    private RecyclerView.OnItemTouchListener colorClickListener;

    /**
     * The variants list is kept in the arguments bundle, so a fragment restored after recreation
     * reads it back in onCreate.
     */
    public static Fragment getInstance(ArrayList<VariantExtendedMini> variants) {
        Bundle bundle = new Bundle();

        SelectVariantPaymentFragment detailFragment = new SelectVariantPaymentFragment();
        bundle.putParcelableArrayList(KEY_VARIANTS, variants);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        variants = getArguments().getParcelableArrayList(KEY_VARIANTS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.payment_select_variant_fragment, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
            trackScreenView();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    //SETUP
    private void setupViews() {
        setupSpinner();
    }

    private static void trackScreenView() {
        AnalyticsManager.getInstance().sendScreenName("Pre-Booking Car Details");
    }


    private void setupSpinner() {
        // The spinner shows each variant's model name. The adapter is built on the same list that
        // the selection listener reads, so positions match.
        variantAdapter = new BaseSpinnerAdapter<VariantExtendedMini>(activity, variants) {
            @Override
            public String getTitle(int position) {
                // Returns "" for a position outside the list instead of throwing.
                if (position >= 0 && position < mItems.size()) {
                    return mItems.get(position).getModelName();
                } else
                    return "";
            }
        };
        mVariantSpinner.setAdapter(variantAdapter);

        // Each selection replaces selectedVariant and rebuilds the colour strip for it, which also
        // resets the colour to the first one.
        mVariantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedVariant = variants.get(position);
                showColors();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on the first variant. The selection listener then sets selectedVariant and shows
        // its colours.
        mVariantSpinner.setSelection(0);
    }

    final void showColors() {
        List<ColorModel> colors = selectedVariant.getColors();
        // A variant with no colours hides the whole colour section. In that case selectColor is
        // not called for it.
        if (!Utils.isListEmpty(colors)) {
            mColorsWrapper.setVisibility(View.VISIBLE);
            configureColorsLayout(colors);
            mModelColorsView.setItemAnimator(new DefaultItemAnimator());
            mModelColorsView.setAdapter(new ColorsAdapter(activity, colors));
            if (colorClickListener != null) {
                mModelColorsView.removeOnItemTouchListener(colorClickListener);
            }
            colorClickListener = new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                public void onItemClick(View view, int position) {
                    // A tap on the already chosen swatch does nothing. Only a different position
                    // reloads the large image.
                    if (selectedColorIndex != position) {
                        selectColor(position);
                    }

                }
            });
            mModelColorsView.addOnItemTouchListener(colorClickListener);
            mModelColorsView.setNestedScrollingEnabled(false);
            // Choosing index 0 here also resets selectedColorIndex for the new variant. Otherwise
            // the index kept from the previous variant could block a tap on that position in the
            // new list.
            selectColor(0);
            // fetch() only downloads each colour image into Picasso's cache without showing it, so
            // later swatch taps can show from the cache.
            Iterator<ColorModel> colorIterator = selectedVariant.getColors().iterator();
            while (colorIterator.hasNext()) {
                ColorModel color = colorIterator.next();
                Picasso.with(getActivity()).load(MediaUtil.getImageUrl(color.getImage())).fetch();
            }
        } else {
            mColorsWrapper.setVisibility(View.GONE);
        }
    }

    private void selectColor(final int position) {
        this.selectedColorIndex = position;
        // selectedColor and the large image both come from the same index in the current variant's
        // colour list.
        selectedColor = selectedVariant.getColors().get (selectedColorIndex);

            Picasso.with(activity).load (MediaUtil.getImageUrl(selectedVariant.getColors().get(selectedColorIndex).getImage())).into(mVariantImage);

    }

    private void configureColorsLayout(final List<ColorModel> colors) {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // scroll only when all color swatches don't fit the screen width
        boolean scrollColor = colors.size() * getResources().getDimensionPixelSize(R.dimen.car_model_options_width) > metrics.widthPixels;
        mModelColorsView.setLayoutManager(scrollColor ? new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) : new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Without a host that implements PaymentFlowInterface, the tap is ignored and the
                // selection is not passed on.
                if(activity instanceof PaymentFlowInterface){
                    ((PaymentFlowInterface)activity).updateSelectedVariant(selectedVariant,selectedColor);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // The screen name is sent once in onCreateView and updated again on each resume, for
        // example after coming back from another screen.
        AnalyticsManager.getInstance().updateScreenName("Pre-Booking Car Details");

        super.onResume();
    }

}
