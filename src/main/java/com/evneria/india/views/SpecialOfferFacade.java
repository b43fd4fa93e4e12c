/*
 * Shows a special-offer card whose image, aspect ratio, offer texts and campaign links come from
 * remote configuration. setExtendedMode sets the view up: it toggles the detail rows, attaches
 * click handlers and starts a config fetch. After a successful fetch, the values are activated,
 * the image ratio is applied, and on the next layout pass the image loads and, in extended mode,
 * the offer list is rebuilt. Clicks go to the SpecialOfferListener or open campaign pages in a
 * browser.
 */
package com.evneria.india.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.Html;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.interfaces.SpecialOfferListener;
import com.evneria.india.model.SpecialOffer;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SpecialOfferFacade extends LinearLayout implements OnCompleteListener<Void> {


    /**
     * Static defaults for the two campaign pages. A successful fetch overwrites them for every
     * instance, and the click handlers read whatever value is current.
     */
    private static String termsUrl = "https://offers.example/terms-and-conditions-campaign";
    private static String howToWinUrl = "https://offers.example/how-to-win-campaign";
    SpecialOfferListener listener;

    @BindView(R.id.offer_list)
    LinearLayout mOffersList;
    @BindView(R.id.btn_book_test_ride)
    Button mButton;
    @BindView(R.id.btn_what_is_next_title)
    TextView mWhatIsNextTitle;
    @BindView(R.id.btn_footer_title)
    TextView mFooter;
    @BindView(R.id.content_wrapper)
    LinearLayout mContentWrapper;
    @BindView(R.id.con_iv_offer)
    View conIvOffer;
    @BindView(R.id.tvOfferHeader)
    TextView tvOfferHeader;
    @BindView(R.id.ivOfferCard)
    ImageView ivOfferCard;
    @BindView(R.id.tnc_con)
    View tncCon;
    /**
     * Chooses which remote keys are read and whether offer rows are built when the fetch finishes.
     */
    boolean extendedMode;

    public SpecialOfferFacade(Context context) {
        super(context);
        init();
    }

    public SpecialOfferFacade(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecialOfferFacade(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_special_offer, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void setListener(SpecialOfferListener listener) {
        this.listener = listener;
    }

    public void setExtendedMode(boolean extended) {
        this.extendedMode = extended;
        if (!extendedMode) {
            getResources().getDimensionPixelSize(R.dimen._20sdp);
            mContentWrapper.setPadding(0,0,0,0);
        }
        // Tapping the card in compact mode asks the listener to show the extended offers; in
        // extended mode the tap does nothing. The check uses the captured argument, which equals
        // extendedMode as set by this call.
        ivOfferCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!extended) {
                    listener.showExtendedOffers();
                }
            }
        });
        // All of these rows follow the same flag, so compact mode hides every one of them.
        tncCon.setVisibility(extended?VISIBLE:GONE);
        tvOfferHeader.setVisibility(extended?VISIBLE:GONE);
        mOffersList.setVisibility(extended?VISIBLE:GONE);
        mWhatIsNextTitle.setVisibility(extended?VISIBLE:GONE);
        mButton.setVisibility(extended?VISIBLE:GONE);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showBookingDialog();
            }
        });
        mFooter.setVisibility(extended?VISIBLE:GONE);
        mFooter.setText(Html.fromHtml(getResources().getString(R.string.test_ride_tnc)));
        // Each call starts a new fetch, so calling setExtendedMode twice registers this view for
        // two completions.
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {

        // The context is cast to Activity, so this view must be hosted directly in an activity.
        // Passing the activity ties the completion callback to that activity's lifecycle.
        FirebaseRemoteConfig.getInstance().fetch(Utils.getFireBaseCacheExpiration()).addOnCompleteListener((Activity) getContext(), this);
    }

    public void setOffersList(List<SpecialOffer> list) {

    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // On failure nothing is updated: the card keeps its current image and ratio, and the
        // static links keep their previous values.
        if (task.isSuccessful()) {
            String url, ratio, offerDetails;
            // Fetched values are activated before any read; otherwise the getters would return the
            // previously active set.
            FirebaseRemoteConfig.getInstance().activateFetched();
            url = FirebaseRemoteConfig.getInstance().getString(extendedMode?"model_detail_offer_card_url":"model_offer_card_url");
            ratio = FirebaseRemoteConfig.getInstance().getString(extendedMode?"model_detail_offer_card_ratio":"model_offer_card_ratio");
            howToWinUrl = FirebaseRemoteConfig.getInstance().getString("how_to_win_compaign_url");
            termsUrl = FirebaseRemoteConfig.getInstance().getString("tnc_compaign_url");
            offerDetails = FirebaseRemoteConfig.getInstance().getString("model_offer_details");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition((ViewGroup) conIvOffer);
            }
            // Copies the current constraints, replaces only the image's dimension ratio with the
            // remote value, and applies them back.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) conIvOffer);
            constraintSet.setDimensionRatio(ivOfferCard.getId(), ratio);
            constraintSet.applyTo((ConstraintLayout) conIvOffer);
            // Loading waits for the next layout so the image view has its new size. The listener
            // removes itself first, so it runs once per fetch.
            conIvOffer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    conIvOffer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Glide.with(getContext()).asBitmap().load(url).into(ivOfferCard);
                    if (extendedMode) {
                        List<String> list = parseOffers(offerDetails);
                        setOffers(list);
                    }

                }
            });
        }
    }

    /**
     * Reads a JSON array of strings, so ["A","B"] gives [A, B]. Malformed input is logged and
     * yields either an empty list or the items read before the failing element.
     */
    static List<String> parseOffers(String offerDetails) {
        List<String> list_offers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(offerDetails);
            for (int i = 0; i < array.length(); i++) {
                String offer = array.getString(i);
                list_offers.add(offer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list_offers;
    }


    /**
     * Clears earlier rows before adding, so repeated calls replace rather than append. Each row is
     * inflated with its parent's layout params but attached explicitly.
     */
    public void setOffers(List<String> list_offers) {
        mOffersList.removeAllViews();
        for (String offer : list_offers) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_offer_item, mOffersList, false);
            TextView tv = layout.findViewById(R.id.textView8);
            tv.setText(offer);
            mOffersList.addView(layout);
        }
    }

    /**
     * A later setExtendedMode(true) shows these two views again.
     */
    public void disableTestDriveOption() {
        mButton.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    /**
     * Opens the link that is current at click time, which is the default until a fetch succeeds.
     */
    @OnClick(R.id.how_to_win)
    public void onHowToWinClicked(){
        Navigator.navigateToBrowser((Activity) getContext(),howToWinUrl);
    }

    @OnClick(R.id.tnc)
    public void onTNCClicked(){
        Navigator.navigateToBrowser((Activity) getContext(),termsUrl);
    }
}
