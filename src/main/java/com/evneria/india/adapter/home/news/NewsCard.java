/*
 * Shows a sideways strip of news items as one card on the home screen, driven by the news LiveData
 * of the screen's HomeScreenViewModel. The constructor inflates the card's holder and pre-inflates
 * ten item holders. bind and onViewAttached register the card as an observer, and onViewDetached
 * removes it. Each update reaches onChanged, which sets the loader, error text and list visibility
 * by status; on success it builds the HomeNewsAdapter the first time and after that only hands it
 * the new list. The viewHolder field is shared by all these steps and is replaced on each bind.
 */
package com.evneria.india.adapter.home.news;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.EqualSpacingItemDecoration;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.adapter.home.ItemViewHolder;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.model.News;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.HomeScreenViewModel;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import java.util.List;
import java.util.Stack;

public class NewsCard implements Observer<Resource<List<News>>>, Item<NewsCard$ViewHolder> {
    /**
     * Returns the holder made in the constructor, or the last one given to bind.
     */
    @Override
    public NewsCard$ViewHolder getViewHolderFromPool() {
        return viewHolder;
    }

    /**
     * Filled in the constructor and handed to the adapter, which takes item holders from it.
     */
    private Stack<ItemViewHolder> itemHolderPool = new Stack<>();
    private NewsCard$ViewHolder viewHolder;
    private final RecyclerView.RecycledViewPool viewPool;
    HomeScreen homeScreen;

    public NewsCard(HomeScreen homeScreen, RecyclerView.RecycledViewPool viewPool) {
        this.homeScreen = homeScreen;
        this.viewPool = viewPool;
        // Inflated against the home screen's RecyclerView with attachToRoot false, so it gets that
        // parent's layout params without being added to it.
        viewHolder = new NewsCard$ViewHolder(this, homeScreen.getActivity().getLayoutInflater().inflate(getLayout(), homeScreen.getRecyclerView(), false));
        // The inner list scrolls sideways, with items in normal order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        fillItemPool();
    }

    // Pre-inflates item views that the adapter takes instead of inflating its own.
    private void fillItemPool() {
        // Ten holders, each given the inner list's layout params but not attached to it.
        for (int i = 0; i < 10; i++) {
            itemHolderPool.push(new ItemViewHolder(LayoutInflater.from(homeScreen.getActivity()).inflate(R.layout.item_news, viewHolder.recyclerView, false)));
        }
    }

    @Override
    public void bind(NewsCard$ViewHolder holder) {
        this.viewHolder = holder;
        // ViewModelProviders.of(homeScreen) returns the view model scoped to that fragment, so
        // cards on the same screen share one instance and one news LiveData.
        HomeScreenViewModel homeScreenViewModel = ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class);
        // With homeScreen as the lifecycle owner, updates stop when the fragment is destroyed. An
        // active observer also gets the current value at once if one is set.
        homeScreenViewModel.getNews().observe(homeScreen, this);
    }

    private void setUpAdapter(List<News> data) {
        // Reached only when the inner list has no adapter yet, so the scroll listener and
        // decoration below are added once per list.
        HomeNewsAdapter finalAdapter = new HomeNewsAdapter(viewHolder.itemView.getContext(), data, "news", this, itemHolderPool);
        finalAdapter.setFooterCount(0);
        // Glide preloads images for the next 5 items as the inner list scrolls, taking sizes from
        // a ViewPreloadSizeProvider.
        RecyclerViewPreloader<News> preloader =
                new RecyclerViewPreloader<>(homeScreen,
                        finalAdapter, new ViewPreloadSizeProvider<>(), 5);
        viewHolder.recyclerView.addOnScrollListener(preloader);
        viewHolder.recyclerView.setAdapter(finalAdapter);
        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        // 8 is converted to pixels by Utils.toPixels and used as the spacing between items.
        viewHolder.recyclerView.addItemDecoration(new EqualSpacingItemDecoration(Utils.toPixels(8), 0));
    }


    private void showNews(NewsCard$ViewHolder holder, List<News> data) {
        holder.tvHeader.setVisibility(View.VISIBLE);
        holder.tvFooter.setVisibility(View.VISIBLE);
        holder.tvHeader.setText(R.string.news);
        // An existing adapter means setUpAdapter has already run on this list, so only the data is
        // swapped. Setting up again would add a second scroll listener and decoration.
        HomeNewsAdapter adapter = (HomeNewsAdapter) holder.recyclerView.getAdapter();
        if (adapter == null)
            setUpAdapter(data);
        else
            adapter.setNewList(data);
    }

    @Override
    public int getLayout() {
        return R.layout.card_news_home;
    }

    @Override
    public NewsCard$ViewHolder getViewHolder(View itemView) {
        return new NewsCard$ViewHolder(this, itemView);
    }

    @Override
    public void onViewDetached(NewsCard$ViewHolder holder) {
        // Stops news updates while the card is off screen; onViewAttached registers again through
        // bind.
        ViewModelProviders.of(homeScreen).get(HomeScreenViewModel.class).getNews().removeObserver(this);
    }

    @Override
    public void onViewAttached(NewsCard$ViewHolder holder) {
        // Calling observe again with the same observer and owner leaves LiveData with a single
        // registration.
        bind(holder);
    }

    private void hideLoader() {
        viewHolder.loader.setVisibility(View.GONE);
    }

    private void showLoader() {
        viewHolder.loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChanged(@Nullable Resource<List<News>> listResource) {
        // Status 0 is success, 2 is loading, anything else is an error.
        switch (listResource.getStatus()) {
            case 0: {
                hideLoader();
                // showNews turns the header and footer back on, so after a success both end up
                // visible along with the list.
                viewHolder.tvHeader.setVisibility(View.GONE);
                viewHolder.tvFooter.setVisibility(View.GONE);
                viewHolder.tvError.setVisibility(View.GONE);
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                showNews(viewHolder, listResource.getData());
                break;
            }
            // Loading shows only the progress bar.
            case 2:
                showLoader();
                viewHolder.tvHeader.setVisibility(View.GONE);
                viewHolder.tvFooter.setVisibility(View.GONE);
                viewHolder.recyclerView.setVisibility(View.GONE);
                viewHolder.tvError.setVisibility(View.GONE);
                break;
            // Any other status hides the list and shows the resource's message in tvError.
            default:
                hideLoader();
                viewHolder.tvHeader.setVisibility(View.GONE);
                viewHolder.tvFooter.setVisibility(View.GONE);
                viewHolder.recyclerView.setVisibility(View.GONE);
                viewHolder.tvError.setVisibility(View.VISIBLE);
                viewHolder.tvError.setText(listResource.getMessage());
                break;
        }
    }

    /**
     * Animates the inner list of the current holder back to its first item.
     */
    public void scrollToFront() {
        viewHolder.recyclerView.smoothScrollToPosition(0);
    }
}
