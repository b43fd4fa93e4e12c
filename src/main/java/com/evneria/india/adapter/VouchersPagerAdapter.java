/*
 * Builds one pager page per voucher: each page inflates item_voucher_page, loads the voucher
 * image, fills the title, offer and description text, and wires a continue button to the browser.
 * The page view itself is the key object that ViewPager passes back, which is why isViewFromObject
 * compares by identity and destroyItem removes that object as a view.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.CarOffersActivity;
import com.evneria.india.model.WidgetVoucherObject;
import com.evneria.india.navigation.Navigator;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VouchersPagerAdapter extends PagerAdapter {

    private Context context;
    private List<WidgetVoucherObject> vouchers;
    private LayoutInflater inflater;

    public VouchersPagerAdapter(Context context, List<WidgetVoucherObject> vouchers) {
        this.vouchers = vouchers;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The vouchers list must not be null. Its size is read on each call, so the pager needs
        // notifyDataSetChanged after the list changes.
        return vouchers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(final ViewGroup group, int position, Object object) {
        group.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup group, int position) {
        View itemView = inflater.inflate(R.layout.item_voucher_page, group, false);
        WidgetVoucherObject voucher = vouchers.get(position);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view_vouchers);
        // The voucher image path is appended to the offer_images_url setting. The application
        // context is used for the load.
        Picasso.with(App.getContext())
                .load(App.getContext().getString(R.string.offer_images_url) + voucher.getImage())
                .into(imageView);

        TextView titleText = (TextView) itemView.findViewById(R.id.textview_title);
        titleText.setText(voucher.getHint());

        TextView offerText = (TextView) itemView.findViewById(R.id.textview_offer);

        // Only the first terms entry is shown; with no entries, the offer text keeps its layout
        // default.
        if (voucher.getTermsAndConditions() != null && voucher.getTermsAndConditions().size() != 0) {
            offerText.setText(voucher.getTermsAndConditions().get(0));
        }

        TextView descriptionText = (TextView) itemView.findViewById(R.id.textview_description);
        descriptionText.setText(voucher.getShort_description());

        View continueButton = itemView.findViewById(R.id.textview_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every page opens the same default campaign URL whatever the voucher, and the
                // group's context is cast to Activity.
                Navigator.navigateToBrowser((Activity) group.getContext(), CarOffersActivity.getDefaultCompaignUrl());
            }
        });

        // This method must add the page to the container itself, since the page was inflated with
        // attach set to false.
        group.addView(itemView);

        return itemView;
    }
}
