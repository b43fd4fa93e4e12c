/*
 * Click handler for one news row. It starts a shared-element transition from the row's logo image
 * and opens the news details screen for the captured News with the adapter's source. It then logs
 * a home-card analytics event labelled News. The adapter's context is cast to Activity, so the
 * adapter must be built with an Activity context or the click throws ClassCastException.
 */
package com.evneria.india.adapter.home.news;

import com.evneria.india.R;
import android.app.Activity;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.evneria.india.adapter.home.ItemViewHolder;
import com.evneria.india.model.News;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

final class HomeNewsAdapter$1 implements View.OnClickListener {
    final HomeNewsAdapter adapter;
    final ItemViewHolder holder;
    final News news;

    HomeNewsAdapter$1(HomeNewsAdapter adapter, ItemViewHolder holder, News news) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)this.adapter.context, this.holder.logoImageView, "offer");
        Navigator.toNewsDetailsScreen((Activity)this.adapter.context, this.news, this.adapter.source, options);
        AnalyticsManager.getInstance().sendEvent(this.adapter.context.getString(R.string.analytics_category_home), this.adapter.context.getString(R.string.analytics_label_home_card), "News");
    }
}
