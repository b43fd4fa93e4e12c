/*
 * Fills a grid with brand tiles, each showing the brand name and a logo loaded from the
 * brand_logos_url prefix, and opens a brand search when a tile is tapped. Rows reuse recycled
 * views through a holder stored in the view's tag, and each tap also sends an analytics event.
 */
package com.evneria.india.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.Brand;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.PopularBrandViewHolder;

public class PopularBrandsGridAdapter extends BaseAdapter {

    /**
     * Fetched once at construction and never read again here.
     */
    private List<Brand> brands = App.dataManager.getBrands();

    private LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int i) {
        return brands.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PopularBrandViewHolder holder;
        final Brand item = (Brand) getItem(i);

        // Holder lookups run only for a freshly inflated view; recycled views get their holder
        // back from the tag, so every view from this adapter must carry one.
        if (view == null) {
            holder = new PopularBrandViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.item_brand, viewGroup, false);
            holder.logoView = (ImageView) view.findViewById(R.id.logo_view);
            holder.nameView = (TextView) view.findViewById(R.id.brand_name);
            holder.logoView.setDrawingCacheEnabled(true);
            view.setTag(holder);
        } else {
            holder = (PopularBrandViewHolder) view.getTag();
        }

        // Set on every bind so a recycled view opens the brand it currently shows
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToBrandSearch(item);
            }
        });

        // The brand logo value is appended to the brand_logos_url setting, so it has to be a
        // relative path.
        Picasso.with(App.getContext()).load(App.getContext().getString(R.string.brand_logos_url) + item.getBrandLogo()).into(holder.logoView);
        holder.nameView.setText(item.getBrandName());

        return view;
    }

    /**
     * Static and tied to no view: it opens the search from whatever activity App reports as
     * current, passing the brand's path.
     */
    static void navigateToBrandSearch(Brand brand) {
        AnalyticsManager.getInstance().sendEvent("Action", "ViewCars_ByBrand_Pressed", null);
        Navigator.navigateToSearchNewBrands(App.getCurrentActivityContext(), brand.getBrandPath());
    }

}
