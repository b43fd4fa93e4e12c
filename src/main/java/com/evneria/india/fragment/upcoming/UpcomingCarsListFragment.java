/*
 * Shows upcoming cars as a paged grid backed by a ViewModel. The first onCreateView inflates and
 * binds the layout, builds the grid, prepares 100 cell holders, creates the adapter and registers
 * the screen name; later calls reuse the same root view. onViewCreated then subscribes this
 * fragment to the paged list and a separate observer to the load status. Each paged list goes to
 * the adapter, and load-status changes toggle the list, progress bar and message views.
 */
package com.evneria.india.fragment.upcoming;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.ItemDecorationAlbumColumns;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.TabVisibilityListener;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.UpcomingCarViewModel;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import unnamed.UpcomingCarsListAdapter;
import unnamed.UpcomingCarsListDiffCallback;

public class UpcomingCarsListFragment extends BaseFragment implements Observer<PagedList<ModelExtended>> {
    private Handler handler = new Handler();
    private GridLayoutManager layoutManager;

    @BindView(R.id.rv_upcoming_cars)
    RecyclerView upcomingRecyclerView;
    /**
     * Filled once with 100 pre-inflated cell holders; exposed to other classes only through
     * viewHolderPoolOf.
     */
    private Stack<UpcomingCarsListFragment$ItemViewHolder> viewHolderPool;
    private List<ModelExtended> items = new ArrayList<>();
    private UpcomingCarsListAdapter adapter;
    private boolean initialLoad = true;
    private TabVisibilityListener tabVisibilityListener;
    private UpcomingCarViewModel viewModel;

    @BindView(R.id.tv_no_results_item_list)
    TextView noResultsTextView;
    @BindView(R.id.base_wrapper)
    View baseWrapper;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    private View rootView;

    public UpcomingCarsListFragment() {
        viewHolderPool = new Stack<UpcomingCarsListFragment$ItemViewHolder>();
    }

    /**
     * Static accessors let companion classes reach the private pool and the inherited context.
     */
    public static Stack viewHolderPoolOf(UpcomingCarsListFragment fragment) {
        return fragment.viewHolderPool;
    }

    public static Context contextOf(UpcomingCarsListFragment fragment) {
        return fragment.context;
    }

    public static Context contextFor(UpcomingCarsListFragment fragment) {
        return fragment.context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A null target fragment passes the cast and leaves the listener null; only a target
            // of the wrong type throws.
            tabVisibilityListener = (TabVisibilityListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(" class should implement"
                    + TabVisibilityListener.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view destruction, so on return trips the same views are rebound rather
        // than reinflated, and the grid setup and screen-name event run only once.
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_upcoming_cars_list, container, false);
            ButterKnife.bind(this, rootView);
            setupRecyclerView();
            AnalyticsManager.getInstance().sendScreenName("Upcoming Car Screen");
        } else {
            ButterKnife.bind(this, this.rootView);
        }
        return rootView;
    }

    private void prepareViewHolders() {
        // Inflates against the RecyclerView with attachToRoot false, so each cell gets grid layout
        // params without being added to it.
        for (int i = 0; i < 100; i++) {
            viewHolderPool.add(new UpcomingCarsListFragment$ItemViewHolder(LayoutInflater.from(upcomingRecyclerView.getContext()).inflate(R.layout.upcoming_grid_item_view, upcomingRecyclerView, false)));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        noResultsTextView.setText(activity.getString(R.string.upcoming_cars));
        viewModel = ViewModelProviders.of(this).get(UpcomingCarViewModel.class);
        // Both observers are tied to this fragment's lifecycle, so they stop at destroy.
        viewModel.getUpcomingPaginated().observe(this, this);
        // Removing earlier load-status observers first keeps repeated onViewCreated calls from
        // stacking duplicate observers on the same LiveData.
        viewModel.getLoadStatus().removeObservers(this);
        viewModel.getLoadStatus().observe(this, new UpcomingCarsListFragment$1(this));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the target means that after state restore, onAttach reads a null target and the
        // listener stays null.
        this.setTargetFragment(null, 0);
    }

    private void setupRecyclerView() {
        progressBar.setBackgroundColor(getResources().getColor(R.color.background));
        upcomingRecyclerView.setHasFixedSize(true);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Raises the recycled-view limit for view type 0 from RecyclerView's default of 5 to 100.
        viewPool.setMaxRecycledViews(0, 100);
        upcomingRecyclerView.setRecycledViewPool(viewPool);
        layoutManager = new GridLayoutManager(activity, getResources().getInteger(R.integer.grid_span_count));
        upcomingRecyclerView.setLayoutManager(layoutManager);
        prepareViewHolders();
        // The adapter receives this fragment and a diff callback, so list updates are diffed
        // rather than fully rebound.
        adapter = new UpcomingCarsListAdapter(this, new UpcomingCarsListDiffCallback(this, (byte) 0));

        // Glide preloads images for the next 5 items in the scroll direction, measuring sizes with
        // the provider.
        RecyclerViewPreloader<ModelExtended> preloader = new RecyclerViewPreloader<ModelExtended>(this, adapter, new ViewPreloadSizeProvider(), 5);
        upcomingRecyclerView.addOnScrollListener(preloader);
        upcomingRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(Utils.toPixels(4), 2));
        upcomingRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        AnalyticsManager.getInstance().updateScreenName("Upcoming Car Screen");
        super.onResume();
    }

    @Override
    public void onChanged(@Nullable PagedList<ModelExtended> list) {
        // Any delivered list, even an empty one, hides the progress bar and shows the grid before
        // handing the list to the adapter.
        progressBar.setVisibility(View.GONE);
        upcomingRecyclerView.setVisibility(View.VISIBLE);
        adapter.setList(list);
    }
}
