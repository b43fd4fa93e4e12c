/*
 * Holds the views of the videos card: the inner horizontal list, a progress bar, header, footer,
 * error text and container. The card that owns it is kept so that a tap on the footer can reach
 * the home screen's activity.
 */
package com.evneria.india.adapter.home.videos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;

class VideosCard$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.list_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.list_contentLoadingProgressBar)
    public ProgressBar loader;

    @BindView(R.id.list_titleTextView)
    public TextView tvHeader;

    @BindView(R.id.list_seeAllTextView)
    public TextView tvFooter;

    @BindView(R.id.list_errorTextView)
    public TextView tvError;

    @BindView(R.id.list_container)
    public ViewGroup container;

    final VideosCard card;

    public VideosCard$ViewHolder(VideosCard card, View view) {
        super(view);
        this.card = card;
        ButterKnife.bind(this, view);
    }

    /**
     * The home screen's activity is cast to MainActivity, and the drawer moves to position 4 with
     * the flag set to true.
     */
    @OnClick(R.id.list_seeAllTextView)
    void onSeeAll() {
        ((MainActivity) card.homeScreen.getActivity()).toDrawerPosition(4, true);
    }
}
