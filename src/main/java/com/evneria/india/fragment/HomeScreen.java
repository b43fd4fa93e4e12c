/*
 * Shows the home feed as a vertical RecyclerView of cards and keeps its recently-used card in step
 * with two view-model data streams. onViewCreated rebuilds the card list, attaches HomeAdapter and
 * starts observing recently used cars, with the fragment itself as the Observer. onChanged then
 * observes the recently used classifieds and adds or removes the RecentlyUsedCard. The items list
 * is shared with the adapter, so each change to it is followed by the matching notify call. A tap
 * on the search bar opens the car search screen with a shared-element transition.
 */
package com.evneria.india.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.activity.CarSearchActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.adapter.anim.AppearanceAnimator;
import com.evneria.india.adapter.home.HomeAdapter;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.adapter.home.cars.CarsCard;
import com.evneria.india.adapter.home.filters.BrowseByCard;
import com.evneria.india.adapter.home.news.NewsCard;
import com.evneria.india.adapter.home.offer.OfferCard;
import com.evneria.india.adapter.home.recent.RecentlyUsedCard;
import com.evneria.india.adapter.home.uc.UsedCarsCard;
import com.evneria.india.adapter.home.videos.VideosCard;
import com.evneria.india.adapter.home.whybuy.WhyBuyCard;
import com.evneria.india.model.Model;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.HomeScreenViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeScreen
		extends BaseFragment
		implements Observer<Resource<List<Model>>>{
	@BindView(R.id.recyclerview) RecyclerView recyclerView;
	@BindView(R.id.search) View search;

	HomeAdapter adapter;
	List<Item> items = new ArrayList<>();
	/**
	 * One view pool handed to both the news card and the videos card.
	 */
	private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
	/**
	 * Current inner LiveData observed in onChanged; it is held so its observers can be removed
	 * before a new one is taken.
	 */
	private LiveData<Resource<List<ClassifiedItem>>> recentlyUsedUC;

	@Nullable @Override
	public View onCreateView(
			LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home33, container, false);
		ButterKnife.bind(this, view);
		AnalyticsManager.getInstance().sendScreenName("New car screen");
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		Glide.get(getActivity()).setMemoryCategory(MemoryCategory.LOW);
		((MainActivity)getActivity()).setTitle("Evneria");
		LinearLayoutManager manager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(manager);
		recyclerView.setItemAnimator(new AppearanceAnimator());
		recyclerView.addItemDecoration(new Decorator());
		recyclerView.setNestedScrollingEnabled(true);
		// items is a field that outlives the view, so it is cleared before the cards are added
		// again; otherwise recreating the view would duplicate every card.
		items.clear();
		addCards();
		adapter = new HomeAdapter(view.getContext(), items);
		recyclerView.setAdapter(adapter);
		AnalyticsManager.getInstance().updateScreenName(getString(R.string.car_screen));

		HomeScreenViewModel model = ViewModelProviders.of(this).get(HomeScreenViewModel.class);
		// Observed with this fragment as lifecycle owner, so updates stop once it is destroyed,
		// and onChanged receives each emission.
		model.getRecentlyUsedCars().observe(this,this);
	}


	private void addCards() {
		items.add(new BrowseByCard(this));
		items.add(new CarsCard(this));
		items.add(new UsedCarsCard(this));
		items.add(new OfferCard(this,getActivity()));
		items.add(new WhyBuyCard(this));
		items.add(new NewsCard(this, viewPool));
		items.add(new VideosCard(this, viewPool));
		// RecentlyUsedCard starts in the list; onChanged may later remove it or add it back at the
		// end.
		items.add(new RecentlyUsedCard(this));
	}

	public void onLocationUpdated(String cityName) {
	}

	@OnClick(R.id.txt_search)
	public void OnSearchBarClick(){
		Intent searchIntent = new Intent(getActivity(), CarSearchActivity.class);
		// The search view is the shared element, with transition name profile, for the animation
		// into CarSearchActivity.
		ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),search,"profile");
		getActivity().startActivity(searchIntent,activityOptions.toBundle());
		AnalyticsManager.getInstance().sendEvent(getString(R.string.car_screen),getString(R.string.searchBar),getString(R.string.event_click));
	}

	public ViewGroup getRecyclerView(){
		return recyclerView;
	}

	@Override
	public void onChanged(@Nullable Resource<List<Model>> listResource) {
		// Only an outer status of 0 starts the inner observation; any other status leaves the
		// current cards and the inner observer as they are.
		if (listResource.getStatus() == 0) {
			HomeScreenViewModel model = ViewModelProviders.of(this).get(HomeScreenViewModel.class);
			// Only one inner observer is kept; it is replaced on each outer emission.
			if (recentlyUsedUC != null) recentlyUsedUC.removeObservers(this);
			recentlyUsedUC = model.getRecentlyUsedUC();
			recentlyUsedUC.observe(this, data -> {
				// listResource is captured from the outer emission that created this observer, so
				// this check and the sizes below use that emission's data.
				if (listResource.getStatus() == 0) {
					boolean isRecentAvailable = false;
					// hasRecentCard is taken from the current items on each inner emission.
					for (Item item:items){
						if (item instanceof RecentlyUsedCard) isRecentAvailable = true;
					}
					final boolean hasRecentCard = isRecentAvailable;
					// When both lists are empty the card is removed, and when both are non-empty
					// it is added if absent. When one is empty and the other is not, nothing
					// changes.
					if (listResource.getData().size() == 0 || data.getData().size() == 0) {
						if (listResource.getData().size() == 0 && data.getData().size() == 0 && hasRecentCard) {
							Iterator<Item> iterator = items.iterator();
							// position counts only kept items, so each removal notifies the index
							// the card has after earlier removals. Example: for [A, R, B, R], the
							// first R is removed at index 1, B then sits at index 1, and the
							// second R is removed at index 2.
							int position = 0;
							while (iterator.hasNext()) {
								if (iterator.next() instanceof RecentlyUsedCard) {
									iterator.remove();
									adapter.notifyItemRemoved(position);
								} else {
									position++;
								}
							}
						}

					} else {
						if (!hasRecentCard) {
							items.add(new RecentlyUsedCard(this));
							// The card is appended, so the inserted index is the new last one.
							adapter.notifyItemInserted(items.size() - 1);
						}
					}
				}
			});
		}
	}

	/**
	 * Adds 8dp gaps between cards and after the last one. Example with three cards: card 0 gets
	 * top 0, cards 1 and 2 get top 8dp, and card 2 also gets bottom 8dp.
	 */
	public static class Decorator extends RecyclerView.ItemDecoration {

		int spacing = Utils.dpToPx(8);

		@Override
		public void getItemOffsets(
				Rect outRect,
				View view,
				RecyclerView parent,
				RecyclerView.State state) {
			final int itemPosition = parent.getChildViewHolder(view).getAdapterPosition();
			outRect.left = 0;
			outRect.right = 0;
			outRect.top = itemPosition == 0 ? 0 : spacing;
			outRect.bottom = itemPosition == state.getItemCount() - 1 ? spacing : 0;
		}

	}
}
