/*
 * Binds one home-screen card to the popular-cars list from the fragment's HomeScreenViewModel and
 * renders it as a horizontal car list, the progress bar or an error text. onViewCreated stores the
 * root view and subscribes, onChanged updates the card by status, and onViewDestroyed
 * unsubscribes. showCars also keeps the RecyclerView in a field. onSeeAll reads that field to open
 * the full car list with a shared-element transition built from the cars currently on screen, then
 * sends an analytics event.
 */
package com.evneria.india.adapter.home.cars.items;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.CarListActivity;
import com.evneria.india.adapter.AvailableCarsAdapter;
import com.evneria.india.adapter.decorator.CarsDecorator;
import com.evneria.india.adapter.home.PagerItem;
import com.evneria.india.adapter.home.cars.CarsCard;
import com.evneria.india.model.Model;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.HomeScreenViewModel;

import java.util.List;

public class PopularCars implements Observer<Resource<List<Model>>>, PagerItem {

    private Fragment fragment;
    private View rootView;
    /**
     * Assigned only in showCars, so it stays null until data has been shown once; onSeeAll then
     * takes the plain launch path.
     */
    private RecyclerView recyclerView;
    private final CarsCard carsCard;

    public PopularCars(Fragment fragment, CarsCard carsCard) {
        this.fragment = fragment;
        this.carsCard = carsCard;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_card_content;
    }

    @Override
    public void onViewCreated(View view) {
        this.rootView = view;
        ViewModelProviders.of(fragment).get(HomeScreenViewModel.class).getPopularCars().observe(fragment, this);
    }

    @Override
    public void onViewDestroyed() {
        ViewModelProviders.of(fragment).get(HomeScreenViewModel.class).getPopularCars().removeObserver(this);
    }

    /**
     * The adapter is created with false and the decoration with true, unlike the new-cars card; on
     * later emissions only the adapter's list is replaced, so the decoration is added once.
     */
    private void showCars(View view, List<Model> data) {
        recyclerView = view.findViewById(R.id.available_list);
        recyclerView.setVisibility(View.VISIBLE);
        if (recyclerView.getAdapter() != null) {
            AvailableCarsAdapter adapter = (AvailableCarsAdapter) recyclerView.getAdapter();
            adapter.setNewList(data);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            AvailableCarsAdapter adapter = new AvailableCarsAdapter(view.getContext(), data, false);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new CarsDecorator(true));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
        }
    }

    private static void setLoadingVisible(View view, boolean error) {
        ((ProgressBar) view.findViewById(R.id.loading)).setVisibility(error ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChanged(@Nullable Resource<List<Model>> carSearchDtoResource) {
        if (rootView != null) {
            // Status 0 hides the progress bar and error text and shows the data; status 2 shows
            // only the progress bar; any other status shows the message.
            if (carSearchDtoResource.getStatus() == 0) {
                setLoadingVisible(rootView, true);
                rootView.findViewById(R.id.blog_error).setVisibility(View.GONE);
                showCars(rootView, carSearchDtoResource.getData());
            } else if (carSearchDtoResource.getStatus() == 2) {
                rootView.findViewById(R.id.available_list).setVisibility(View.GONE);
                rootView.findViewById(R.id.blog_error).setVisibility(View.GONE);
                setLoadingVisible(rootView, false);
            } else {
                setLoadingVisible(rootView, true);
                TextView textView = rootView.findViewById(R.id.blog_error);
                textView.setText(carSearchDtoResource.getMessage());
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onSeeAll() {
        ActivityOptionsCompat options;
        // Scene transitions need Lollipop or later and a list that has been shown; otherwise the
        // activity starts without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The first and last visible positions bound the on-screen cars; each chosen child is
            // paired with its own transition name so the target screen can match it.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            View firstView = layoutManager.findViewByPosition(first);
            View lastView = layoutManager.findViewByPosition(last);
            Pair<View, String> firstPair = Pair.create(firstView, firstView.getTransitionName());
            Pair<View, String> lastPair = Pair.create(lastView, lastView.getTransitionName());
            int between = first + 1;
            // A single visible car animates alone, and two adjacent cars animate as a pair without
            // any visibility check.
            if (first == last) {
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) recyclerView.getContext(), firstPair);
            } else if (between == last) {
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) recyclerView.getContext(), firstPair, lastPair);
            } else {
                View middleView = layoutManager.findViewByPosition(between);
                Pair<View, String> middlePair = Pair.create(middleView, middleView.getTransitionName());
                boolean firstVisible = isMostlyVisible(recyclerView, firstView);
                boolean lastVisible = isMostlyVisible(recyclerView, lastView);
                boolean middleVisible = isMostlyVisible(recyclerView, middleView);
                if (firstVisible && lastVisible && middleVisible) {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) recyclerView.getContext(), firstPair, lastPair, middlePair);
                } else if (firstVisible && lastVisible) {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) recyclerView.getContext(), firstPair, lastPair);
                } else if (firstVisible && middleVisible) {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) recyclerView.getContext(), firstPair, middlePair);
                } else if (middleVisible && lastVisible) {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) recyclerView.getContext(), middlePair, lastPair);
                } else {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) recyclerView.getContext(), firstPair, lastPair, middlePair);
                }
            }
            // Both paths send the same intent with the popular extra set to true; SINGLE_TOP
            // reuses a CarListActivity already on top of the task instead of stacking another.
            Intent intent = new Intent(fragment.getActivity(), CarListActivity.class);
            intent.putExtra("evneria:popular", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fragment.getActivity().startActivity(intent, options.toBundle());
        } else {
            Intent intent = new Intent(fragment.getActivity(), CarListActivity.class);
            intent.putExtra("evneria:popular", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fragment.getActivity().startActivity(intent);
        }
        // Logged after the launch on either path.
        AnalyticsManager.getInstance().sendEvent(App.getContext().getString(R.string.event_action_view), App.getContext().getString(R.string.event_app_home), "Popular");
    }

    /**
     * Decides whether more than half of the child's width is on screen by comparing its global
     * visible rect with the list's, using integer percentages.
     */
    private static boolean isMostlyVisible(RecyclerView parent, View child) {
        Rect parentRect = new Rect();
        parent.getGlobalVisibleRect(parentRect);
        Rect viewRect = new Rect();
        child.getGlobalVisibleRect(viewRect);
        boolean visible;
        // A visible right edge smaller than the child's width is treated as clipping on the left:
        // parent left 0, visible right 80, width 200 gives 80*100/200 = 40, so false.
        if (viewRect.right < child.getWidth()) {
            visible = (viewRect.right - parentRect.left) * 100 / child.getWidth() > 50;
        } else {
            // A full width measured from the visible left edge that would pass the list's right
            // edge is treated as clipping on the right: right 1080, left 960, width 200 gives
            // 120*100/200 = 60, so true; otherwise the child counts as fully shown.
            if (viewRect.left + child.getWidth() > parentRect.right) {
                visible = (parentRect.right - viewRect.left) * 100 / child.getWidth() > 50;
            } else {
                visible = true;
            }
        }
        return visible;
    }
}
