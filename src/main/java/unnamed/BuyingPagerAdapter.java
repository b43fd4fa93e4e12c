/*
 * Supplies the two fixed pages of a ViewPager in the buying activity: page 0 explains why to buy,
 * and every other index explains how. Each page is inflated from its own layout and added to the
 * container. Each page also gets a video button and a dial button, whose listeners reach the
 * activity through this adapter's field.
 */
package unnamed;

import com.evneria.india.R;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.activity.BuyingThroughEvneriaActivity;

public final class BuyingPagerAdapter extends PagerAdapter {
    final BuyingThroughEvneriaActivity activity;

    private BuyingPagerAdapter(final BuyingThroughEvneriaActivity buyingThroughEvneriaActivity) {
        activity = buyingThroughEvneriaActivity;
    }

    public BuyingPagerAdapter(final BuyingThroughEvneriaActivity buyingThroughEvneriaActivity, final byte ignored) {
        this(buyingThroughEvneriaActivity);
    }

    @Override
    public final int getCount() {
        // Fixed at two, so instantiateItem and getPageTitle only see 0 and 1.
        return 2;
    }

    @Override
    public final boolean isViewFromObject(@NonNull final View view, @NonNull final Object o) {
        // instantiateItem returns the inflated view itself as the page key, so identity is the
        // match.
        return view == o;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull final ViewGroup viewGroup, final int n) {
        View view;
        if (n == 0) {
            // Inflated with attachToRoot false and then added by hand, because the view must sit
            // in the container and also be returned as the page key.
            view = activity.getLayoutInflater().inflate(R.layout.page_why_buy_through_us, viewGroup, false);
            viewGroup.addView(view);
            view.findViewById(R.id.why_video).setOnClickListener(new WhyVideoClickListener(this));
            view.findViewById(R.id.dial).setOnClickListener(new WhyDialClickListener(this));
        } else {
            view = activity.getLayoutInflater().inflate(R.layout.page_how_buy_through_us, viewGroup, false);
            view.findViewById(R.id.how_video).setOnClickListener(new HowVideoClickListener(this));
            view.findViewById(R.id.dial).setOnClickListener(new HowDialClickListener(this));
            viewGroup.addView(view);
        }
        return view;
    }

    @Override
    @Nullable
    public final CharSequence getPageTitle(final int n) {
        CharSequence charSequence;
        if (n == 0) {
            charSequence = "Why To Buy Through Us?";
        } else {
            charSequence = "How To Buy Through Us?";
        }
        return charSequence;
    }
}
