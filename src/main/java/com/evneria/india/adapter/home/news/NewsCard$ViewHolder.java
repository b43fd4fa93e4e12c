/*
 * Holds the views of one news card on the home screen, which ButterKnife finds in the inflated
 * layout. It also keeps the owning card, so a tap on the footer can reach the host screen's
 * activity.
 */
package com.evneria.india.adapter.home.news;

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

class NewsCard$ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The owning card; onSeeAll goes through its homeScreen to reach the activity.
         */
        final NewsCard card;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.loader)
        public ProgressBar loader;
        @BindView(R.id.tvHeader)
        public TextView tvHeader;
        @BindView(R.id.tvFooter)
        public TextView tvFooter;
        @BindView(R.id.tvError)
        public TextView tvError;
        @BindView(R.id.containerNews)
        public ViewGroup container;

        public NewsCard$ViewHolder(NewsCard card, View itemView) {
            super(itemView);
            this.card=card;
            // Runs after the card is stored and fills every annotated field from itemView.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Moves the main activity's drawer to position 3, passing true. The cast requires the
         * screen's activity to be a MainActivity.
         */
        @OnClick(R.id.tvFooter)
        void onSeeAll() {
            ((MainActivity) card.homeScreen.getActivity()).toDrawerPosition(3, true);
        }

    }
