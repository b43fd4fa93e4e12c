/*
 * Hosts a two-tab pager of available and upcoming car lists, and hides or shows its tab strip
 * together with the host activity's toolbar as content scrolls. The calls have an order: onAttach
 * binds the host as ToolbarVisibilityListener, onCreate sets the hide distance and the indexing
 * client, and onCreateView builds the pager. Scroll callbacks need all three to have run. Those
 * callbacks lead into setVisible, setInvisible and animationOnScroll, which move tabsWrapper and
 * pass the same move to the toolbar. currentTab comes from the arguments and from page changes,
 * and it decides which search screen the search action opens.
 */
package com.evneria.india.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment;
import com.evneria.india.interfaces.INewCars;
import com.evneria.india.interfaces.TabVisibilityListener;
import com.evneria.india.interfaces.ToolbarVisibilityListener;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.ToolBarHideAnimatorListener;
import com.evneria.india.util.Utils;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import de.greenrobot.event.EventBus;

import unnamed.NewCarsPagerAdapter;

public class NewCarsFragment extends BaseScrollFragment implements TabVisibilityListener {

    /**
     * Argument key for the tab to open first; when the key is absent, POSITION_AVAILABLE_CARS is
     * used instead.
     */
    public static final String TAB_INDEX = "TAB_INDEX";
    /**
     * Pager page indexes; onOptionsItemSelected compares currentTab with only these two values.
     */
    public static final int POSITION_AVAILABLE_CARS = 0;
    public static final int POSITION_UPCOMING_CARS = 1;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabs_wrapper)
    LinearLayout tabsWrapper;

    private GoogleApiClient apiClient;
    private Context context;
    /**
     * Index of the visible page. It starts at 0, is overwritten from the arguments each time the
     * view is built, and then follows every page selection.
     */
    private int currentTab;
    private boolean tabsHidden;
    private INewCars newCarsCallback;
    private ToolbarVisibilityListener toolbarListener;
    /**
     * Attached to both tab animations so that setTabTranslationY can tell when one is running. It
     * is created in clampScrolledOutViewOffset, so it is null until the view exists.
     */
    private ToolBarHideAnimatorListener hideAnimatorListener;
    private AvailableCarsFragment availableCarsFragment;
    private UpcomingCarsListFragment upcomingCarsFragment;

    /**
     * Loaded from R.array.newCarsTitles just before the pager adapter is attached; it is null
     * until then.
     */
    private String[] tabTitles;

    // Accessors used by the pager adapter
    public static AvailableCarsFragment getAvailableCarsFragment(NewCarsFragment fragment) {
        return fragment.availableCarsFragment;
    }

    public static AvailableCarsFragment setAvailableCarsFragment(NewCarsFragment fragment, AvailableCarsFragment availableCarsFragment) {
        fragment.availableCarsFragment = availableCarsFragment;
        return availableCarsFragment;
    }

    public static UpcomingCarsListFragment setUpcomingCarsFragment(NewCarsFragment fragment, UpcomingCarsListFragment upcomingCarsFragment) {
        fragment.upcomingCarsFragment = upcomingCarsFragment;
        return upcomingCarsFragment;
    }

    public static UpcomingCarsListFragment getUpcomingCarsFragment(NewCarsFragment fragment) {
        return fragment.upcomingCarsFragment;
    }

    public static String[] getTabTitles(NewCarsFragment fragment) {
        return fragment.tabTitles;
    }

    /**
     * The position is only stored in the arguments and is read when the view is built. Only 0 and
     * 1 match a tab constant for the search action.
     */
    public static NewCarsFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(TAB_INDEX, position);
        NewCarsFragment fragment = new NewCarsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Both casts must succeed. A host that lacks either interface fails in onAttach with a
        // ClassCastException that names the missing interface.
        try {
            toolbarListener = (ToolbarVisibilityListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getSimpleName() + " should implement " + ToolbarVisibilityListener.class.getSimpleName());
        }

        try {
            newCarsCallback = (INewCars) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getSimpleName() + " should implement " + INewCars.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call onCreateOptionsMenu, so the search action
        // would not appear.
        setHasOptionsMenu(true);
        // Full hide distance: hideTabs slides the tabs up by this amount, and setInvisible records
        // it as the fully scrolled-out offset.
        scrolledOutViewHeight = Utils.getToolbarHeight(activity);
        mUrl = Uri.parse("https://cars.example//newcars");
        mTitle = getString(R.string.menu_item_new_cars);
        mDescription = getString(R.string.meta_description_new_cars);

        // Uses the context saved in onAttach, which the lifecycle runs before onCreate. The client
        // is connected in onStart and disconnected in onStop.
        apiClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_cars, container, false);
        ButterKnife.bind(this, rootView);
        iToolbarHolder.setTitle(getString(R.string.new_cars_title));
        clampScrolledOutViewOffset();
        return rootView;
    }

    /**
     * Builds the pager in order: the animator listener and titles first, then the adapter, then
     * the page listener, then the start page.
     */
    private void clampScrolledOutViewOffset() {
        hideAnimatorListener = new ToolBarHideAnimatorListener();
        tabTitles = getResources().getStringArray(R.array.newCarsTitles);
        // tabTitles is assigned before the adapter is handed this fragment, so getTabTitles
        // returns the array and not null.
        viewPager.setAdapter(new NewCarsPagerAdapter(this, getActivity().getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });
        // The arguments override any earlier selection, so rebuilding the view returns to the
        // argument tab. A missing key falls back to available cars, and null arguments keep the
        // current value.
        Bundle args = getArguments();
        if (args != null) {
            currentTab = args.getInt(TAB_INDEX, POSITION_AVAILABLE_CARS);
        }
        // The listener is already registered, so a page change made here also updates currentTab
        // through onPageSelected.
        viewPager.setCurrentItem(currentTab);
    }

    @SuppressWarnings("unused")
    public void onEvent(ConnectionRestoredEvent event) {
        // Removing the sticky event stops EventBus from delivering it again to subscribers that
        // register later.
        EventBus.getDefault().removeStickyEvent(event);
    }


    public void setTabTranslationY(int translation) {
        // Any non-zero offset counts as hidden. For example, with a toolbar height of 56, every
        // translation from -1 to -56 sets tabsHidden.
        tabsHidden = translation != 0;
        // Skipped while a hideTabs or showTabs animation is running, so scroll-driven moves do not
        // jump against it. This needs the view to exist, because the listener is created with it.
        if (!hideAnimatorListener.isAnimating())
            tabsWrapper.setTranslationY(translation);
    }

    public void hideTabs() {
        tabsWrapper.animate()
                .translationY(-scrolledOutViewHeight)
                .setInterpolator(new AccelerateInterpolator(2))
                .setListener(hideAnimatorListener)
                .start();
        // The flag is set when the animation starts, not when it ends; showTabs does the same.
        tabsHidden = true;
    }

    public void showTabs() {
        tabsWrapper.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .setListener(hideAnimatorListener)
                .start();
        tabsHidden = false;
    }

    @Override
    public void onStateIDLE() {
        stateIDLEProcessing();
    }

    @Override
    public void onScroll(int scrollDelta) {
        scrollProcessing(scrollDelta);
    }

    @Override
    public void setVisible() {
        // Acts only if the controls are at least partly scrolled out. For example, offset 20 of
        // height 56 animates the tabs and toolbar back in and resets the offset to 0.
        if (scrolledOutViewOffset > 0) {
            showTabs();
            toolbarListener.showToolbar();
            scrolledOutViewOffset = 0;
        }
        controlsVisible = true;
    }

    @Override
    public void setInvisible() {
        // Acts unless the controls are already fully out. For example, offset 20 of 56 animates
        // both away and records 56 as the offset.
        if (scrolledOutViewOffset < scrolledOutViewHeight) {
            hideTabs();
            toolbarListener.hideToolbar();
            scrolledOutViewOffset = scrolledOutViewHeight;
        }
        controlsVisible = false;
    }

    @Override
    public void animationOnScroll(int translation) {
        // The same translation goes to the tabs and the toolbar, so both bars move as one.
        setTabTranslationY(translation);
        toolbarListener.setToolbarTranslation(translation);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already added to this menu, so search_menu supplies the
        // only items.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_search:
                // Search opens a different screen for each tab. A currentTab that matches neither
                // constant, or any other menu item, falls through to super.
                switch (currentTab) {
                    case POSITION_AVAILABLE_CARS:
                        Navigator.navigateToSearch(activity, true, "normal");
                        return true;
                    case POSITION_UPCOMING_CARS:
                        Navigator.navigateToUpcomingSearch(activity);
                        return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        apiClient.connect();
        // Indexing starts right after connect; onStop reverses this, ending indexing before
        // disconnecting.
        AppIndex.AppIndexApi.start(apiClient, getAction());
    }

    @Override
    public void onStop() {
        AppIndex.AppIndexApi.end(apiClient, getAction());
        apiClient.disconnect();
        super.onStop();
    }
}
