package com.evneria.india.activity.newmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The comparison bar of the model and variant pages: up to four slots with the stored comparison
 * variants and a compare button from two on. It slides up from below the screen when shown; a
 * tap on the slots area slides it away again.
 */
final class ComparisonBar {

    private final Activity activity;
    private final View barView;
    private final ImageView compareButton;
    private final ImageView[] slotImages;
    private boolean animating;

    ComparisonBar(final Activity activity, View barView) {
        this.activity = activity;
        this.barView = barView;
        compareButton = (ImageView) barView.findViewById(R.id.compare_button);
        slotImages = new ImageView[]{
                (ImageView) barView.findViewById(R.id.slot_car_1),
                (ImageView) barView.findViewById(R.id.slot_car_2),
                (ImageView) barView.findViewById(R.id.slot_car_3),
                (ImageView) barView.findViewById(R.id.slot_car_4)};
        barView.findViewById(R.id.comparison_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!animating) {
                    animateAppearance(false);
                }
            }
        });
        compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToComparisonDetails(activity);
            }
        });
        for (int i = 0; i < slotImages.length; i++) {
            final int slot = i;
            slotImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navigateToComparisonSelector(activity, slot);
                }
            });
        }
        // Starts hidden below its own height.
        barView.setTranslationY(hiddenOffset());
    }

    private float hiddenOffset() {
        return activity.getResources().getDimension(R.dimen.upcoming_model_comparison_view_height);
    }

    /**
     * Fills a slot per stored variant, in order; empty slots show the placeholder.
     */
    void update() {
        List<VariantExtended> variants = App.dataManager.getComparisonModels();
        int count = variants == null ? 0 : variants.size();
        for (int i = 0; i < slotImages.length; i++) {
            if (i < count) {
                slotImages[i].setBackgroundResource(R.drawable.bg_gray_placeholder_circle);
                Picasso.with(activity).load(MediaUtil.getImageUrl(variants.get(i).getComplectImg()))
                        .placeholder(R.drawable.placeholder_comparison_model).into(slotImages[i]);
            } else {
                slotImages[i].setImageResource(R.drawable.placeholder_comparison_model);
            }
        }
        compareButton.setVisibility(count < 2 ? View.GONE : View.VISIBLE);
    }

    void show() {
        if (!animating) {
            update();
            animateAppearance(true);
        }
    }

    private void animateAppearance(boolean visible) {
        barView.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        }).translationY(visible ? 0 : hiddenOffset())
                .setInterpolator(new AccelerateInterpolator(2)).start();
    }
}
