/*
 * Shows car models from the search view model in a two-column grid, in popular mode (the default)
 * or new-cars mode, as chosen by the launching intent. Each mode observes its own paged list and
 * gives it to the adapter: the first list at once, later ones after a post or a delay. Popular
 * mode holds back the enter transition until its first list is set. New-cars mode instead lets a
 * load-status resource switch among the loader, the list and the no-result text. A pool of 100
 * pre-inflated row holders, the inflater and a scroll-idle flag are exposed through static
 * accessors.
 */
package com.evneria.india.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.ItemDecorationAlbumColumns;
import com.evneria.india.interfaces.IToolbarHolder;
import com.evneria.india.model.Model;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;
import com.evneria.india.util.recyclerview.GridItemDividerDecoration;
import com.evneria.india.viewmodels.SearchViewModel;

import java.util.Stack;

import unnamed.CarListAdapter;
import unnamed.CarListDiffCallback;

public class CarListActivity extends BaseActivity implements Observer<Resource<Boolean>>, IToolbarHolder
{

    public static final  String IS_POPULAR = "evneria:popular";
    /**
     * Filled with 100 row holders during onCreate and exposed through getViewHolderPool.
     */
    private              Stack<ViewHolder> viewHolderPool = new Stack<>();
    private              LayoutInflater    inflater;
    private              SearchViewModel   viewModel;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    ProgressBar  loader;
    @BindView(R.id.tvNoSearchResult)
    TextView     tvNoSearchResult;
    CarListAdapter adapter;
    /**
     * True while the list is idle or settling and false only while it is being dragged; set by the
     * scroll listener added in onCreate.
     */
    boolean        scrollIdle;

    public static Stack getViewHolderPool(CarListActivity activity)
    {
        return activity.viewHolderPool;
    }

    public static LayoutInflater getInflater(CarListActivity activity)
    {
        return activity.inflater;
    }

    public static boolean isScrollIdle(CarListActivity activity)
    {
        return activity.scrollIdle;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isPopular())
        {
            // The enter transition stays postponed until the popular list first posts a start;
            // new-cars mode does not postpone it.
            postponeEnterTransition();
        }
        setContentView(R.layout.car_list_activity);

        // The inflater must be set before initViewHolderPool runs, since every pooled row is
        // inflated with it.
        inflater = LayoutInflater.from(this);
        adapter = new CarListAdapter(this, new CarListDiffCallback(this, (byte) 0), (byte) 0);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        initViewHolderPool();
        final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Lets up to 100 recycled views of view type 0 be kept, the same count as the pre-inflated
        // holders.
        pool.setMaxRecycledViews(0, 100);
        // Stable ids are set before the adapter is attached to the recycler view, because
        // RecyclerView rejects this change once the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setRecycledViewPool(pool);
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        if (isPopular())
        {
            observePopular();
            setTitle(getString(R.string.popular));
        } else
        {
            observeNewCars();
            setTitle(getString(R.string.new_vans));
            // Only new-cars mode observes load status, so in popular mode the loader and no-result
            // text are never changed by this activity.
            viewModel.getLoadStatus().observe(this, this);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(Utils.toPixels(4), 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public final void onScrollStateChanged(
                    final RecyclerView recyclerView, final int newState
            )
            {
                // Settling counts as idle, so scrollIdle is false only in SCROLL_STATE_DRAGGING.
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                    newState == RecyclerView.SCROLL_STATE_SETTLING)
                {
                    scrollIdle = true;
                } else
                {
                    scrollIdle = false;
                }
            }
        });
    }

    private void observeNewCars()
    {
        viewModel.getNewCars().observe(this, new Observer<PagedList<Model>>()
        {
            @Override
            public final void onChanged(@Nullable final PagedList<Model> pagedList)
            {
                applyList(pagedList);
            }

            private void applyList(@Nullable final PagedList<Model> pagedList)
            {
                // An empty adapter takes the list at once. Once rows exist, the new list is set
                // from a runnable posted to the recycler view instead of inside this callback.
                if (adapter.getItemCount() == 0)
                {
                    adapter.setList(pagedList);
                } else
                {
                    recyclerView.post(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            adapter.setList(pagedList);
                        }
                    });
                }
            }
        });
    }

    private void observePopular()
    {
        viewModel.getPopular().observe(this, new Observer<PagedList<Model>>()
        {
            @Override
            public final void onChanged(@Nullable final PagedList<Model> pagedList)
            {
                applyList(pagedList);
            }

            private void applyList(@Nullable final PagedList<Model> pagedList)
            {
                // The first list is set at once, and the postponed enter transition is released
                // from a runnable posted to the recycler view, not inline. The API check matches
                // the one that postponed it in onCreate.
                if (adapter.getItemCount() == 0)
                {
                    adapter.setList(pagedList);
                    recyclerView.post(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            {
                                startPostponedEnterTransition();
                            }
                        }
                    });
                } else
                {
                    // Later lists wait 500 ms before they replace the current one.
                    recyclerView.postDelayed(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            adapter.setList(pagedList);
                        }
                    }, 500);
                }
            }
        });
    }

    private boolean isPopular()
    {
        // A missing extra yields true, so the activity runs in popular mode unless the caller
        // passes false.
        return getIntent().getBooleanExtra(IS_POPULAR, true);
    }

    private void initViewHolderPool()
    {
        // All 100 rows are inflated eagerly during onCreate. Because attachToRoot is false, the
        // recycler view only supplies their layout params and none of them is added to it.
        for (int i = 0; i < 100; i++)
        {
            viewHolderPool.add(new ViewHolder(inflater.inflate(R.layout.adapter_model, recyclerView,
                                                               false)));
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * A grid row with logo, title, rating and review count views, which its constructor binds
     * through ButterKnife; it also implements the Divided interface of the grid divider
     * decoration.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    implements GridItemDividerDecoration.Divided
    {
        @BindView(R.id.logo)
        public ImageView logoImageView;
        @BindView(R.id.title)
        public TextView  titleTextView;
        @BindView(R.id.rating)
        public RatingBar ratingBar;
        @BindView(R.id.review_reviewCount)
        public TextView  reviewCounter;

        public ViewHolder(final View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onChanged(@Nullable Resource<Boolean> booleanResource)
    {
        // status 0: loaded
        if (booleanResource.getStatus() == 0)
        {
            loader.setVisibility(View.GONE);
            tvNoSearchResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        // status 2: loading
        } else if (booleanResource.getStatus() == 2)
        {
            loader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNoSearchResult.setVisibility(View.GONE);
        } else
        {
            // Any status other than 0 or 2 hides the loader and the list and shows the resource's
            // message in the no-result text.
            loader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tvNoSearchResult.setText(booleanResource.getMessage());
            tvNoSearchResult.setVisibility(View.VISIBLE);
        }
    }
}
