/*
 * Hosts a three-tab pager of news, articles and test-drive lists, and hides or shows its tab strip
 * together with the host toolbar as content scrolls. newInstance stores the starting tab type in
 * the arguments. onCreateView binds the views and builds the three NewsFragment pages, then
 * setupViewPager opens the requested tab and keeps the current type in newsType, which the search
 * menu item forwards. Scroll callbacks from the base class drive setVisible, setInvisible and
 * animationOnScroll; these move the tab wrapper and the toolbar by the same amount and record
 * tabsHidden, which is later applied as padding to each newly selected page.
 */
package com.evneria.india.fragment.news;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.fragment.BaseScrollFragment;
import com.evneria.india.interfaces.TabVisibilityListener;
import com.evneria.india.interfaces.ToolbarVisibilityListener;
import com.evneria.india.model.CityModel;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.ToolBarHideAnimatorListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.NewsPagerAdapter;

public class NewsPagerFragment extends BaseScrollFragment implements TabVisibilityListener {
    /**
     * Pager indexes, matching the order in which setupViewPager adds the pages.
     */
    public static final int POSITION_NEWS = 0;
    public static final int POSITION_ARTICLES = 1;
    public static final int POSITION_REVIEWS = 2;
    /**
     * True while the tab strip is translated away from its resting place; it is passed to a page
     * when that page is selected, so the page's padding fits the current tab state.
     */
    boolean tabsHidden = false;

    @BindView(R.id.tabs_wrapper)
    LinearLayout tabsWrapper;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    NewsFragment newsFragment;
    NewsFragment articlesFragment;
    NewsFragment testDrivesFragment;

    /**
     * Type of the tab now in view, one of "news", "articles" or "testdrives"; the search action
     * forwards it.
     */
    String newsType;

    private ToolbarVisibilityListener toolbarListener;
    private ToolBarHideAnimatorListener hideAnimatorListener;
    private GoogleApiClient apiClient;
    private Context context;

    /**
     * setupViewPager reads the type back; a value that matches no case opens the first tab with
     * type "news".
     */
    public static NewsPagerFragment newInstance(String newsType) {
        NewsPagerFragment fragment = new NewsPagerFragment();
        Bundle args = new Bundle();
        args.putString("news_type_key", newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            toolbarListener = (ToolbarVisibilityListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(" class should implement " +
                    ToolbarVisibilityListener.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).showToolbarWithNoAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Stored in inherited fields; getAction, used in onStart and onStop, comes from the same
        // base class.
        mUrl = Uri.parse("https://cars.example//news");
        mTitle = getString(R.string.deep_link_news);
        mDescription = getString(R.string.page_description_news);

        apiClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();

        iToolbarHolder.setTitle(getString(R.string.all_news));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded and only the pager layout is returned. Binding must come
        // before the pager setup because it fills tabsWrapper, tabLayout and viewPager.
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_news_pager, container, false);
        ButterKnife.bind(this, root);
        clampScrolledOutViewOffset();
        return root;
    }


    /**
     * Creates the one animator listener shared by hideTabs and showTabs, then fresh child pages on
     * every view creation, before wiring them into the pager.
     */
    private void clampScrolledOutViewOffset() {
        hideAnimatorListener = new ToolBarHideAnimatorListener();
        newsFragment = NewsFragment.newInstance("news");
        articlesFragment = NewsFragment.newInstance("articles");
        testDrivesFragment = NewsFragment.newInstance("testdrives");
        setupViewPager();
    }

    private void setupViewPager() {
        // The adapter is given the activity's fragment manager rather than this fragment's child
        // manager.
        NewsPagerAdapter sectionsPagerAdapter = new NewsPagerAdapter(this, getActivity().getSupportFragmentManager());
        sectionsPagerAdapter.addPage(newsFragment, getString(R.string.tab_heading_news));
        sectionsPagerAdapter.addPage(articlesFragment, getString(R.string.articles));
        sectionsPagerAdapter.addPage(testDrivesFragment, getString(R.string.test_drives));
        viewPager.setAdapter(sectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count, here three, keeps every page alive, so switching tabs
        // never recreates a list.
        viewPager.setOffscreenPageLimit(sectionsPagerAdapter.getCount());
        // Default type; it stays "news" when there are no arguments or when the stored value
        // matches no case.
        newsType = "news";
        if (getArguments() != null) {
            switch (getArguments().getString("news_type_key", "news")) {
                case "news":
                    viewPager.setCurrentItem(POSITION_NEWS);
                    break;
                case "articles":
                    viewPager.setCurrentItem(POSITION_ARTICLES);
                    newsType = "articles";
                    break;
                case "testdrives":
                    viewPager.setCurrentItem(POSITION_REVIEWS);
                    newsType = "testdrives";
                    break;
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NewsFragment fragment = null;
                switch (position) {
                    case POSITION_NEWS:
                        newsType = "news";
                        fragment = newsFragment;
                        break;

                    case POSITION_ARTICLES:
                        newsType = "articles";
                        fragment = articlesFragment;
                        break;

                    case POSITION_REVIEWS:
                        newsType = "testdrives";
                        fragment = testDrivesFragment;
                        break;
                }
                if (fragment != null && fragment.isAdded()) {
                    fragment.setLayoutPadding(tabsHidden);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Removing the sticky event keeps EventBus from delivering it again to later subscribers.
     */
    public void onEvent(ConnectionRestoredEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        onConnectionRestore();
    }

    public void onConnectionRestore() {
    }

    /**
     * Any nonzero offset counts as hidden, so -40 sets tabsHidden true and 0 sets it false. The
     * view moves only while it is bound and while no hide or show animation is running, so drag
     * updates never fight an animation.
     */
    public void setTabTranslationY(int value) {
        tabsHidden = value == 0 ? false : true;
        if (!hideAnimatorListener.isAnimating() && tabsWrapper != null) {
            tabsWrapper.setTranslationY(value);
        }
    }

    /**
     * Slides the strip up by the inherited scrolledOutViewHeight on an accelerating curve;
     * tabsHidden changes at once, not when the animation ends.
     */
    public void hideTabs() {
        tabsWrapper
                .animate()
                .translationY(-scrolledOutViewHeight)
                .setInterpolator(new AccelerateInterpolator(2))
                .setListener(hideAnimatorListener)
                .start();
        tabsHidden = true;
    }

    /**
     * Returns the strip to offset 0 on a decelerating curve, the reverse of hideTabs.
     */
    public void showTabs() {
        tabsWrapper
                .animate()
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
    public void onScroll(int dy) {
        scrollProcessing(dy);
    }

    @Override
    public void setVisible() {
        if (scrolledOutViewOffset > 0) {
            showTabs();
            toolbarListener.showToolbar();
            scrolledOutViewOffset = 0;
        }
        controlsVisible = true;
    }

    @Override
    public void setInvisible() {
        if (scrolledOutViewOffset < scrolledOutViewHeight) {
            hideTabs();
            toolbarListener.hideToolbar();
            scrolledOutViewOffset = scrolledOutViewHeight;
        }
        controlsVisible = false;
    }

    @Override
    public void animationOnScroll(int deltaY) {
        setTabTranslationY(deltaY);
        toolbarListener.setToolbarTranslation(deltaY);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.search:
                Navigator.navigateToNewsSearch(activity, newsType);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, so only the search
        // item shows.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a screen view with the tracker's client id as custom dimension 1. When
        // the stored user city is non-empty, the city goes in as dimension 2. A "Screen" event is
        // then logged with the second analytics library.
        mTracker.setScreenName("News Screen");
        String clientId = mTracker.get("&cid");
        CityModel cityModel = App.dataManager.getUserLocation();
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .setCustomDimension(2, cityModel.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .build());
        }
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "News Screen");
        AppsFlyerLib.trackEvent(activity, "Screen", eventValue);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client connects before the indexing session starts; onStop undoes these steps in
        // reverse order, ending the session before disconnecting.
        apiClient.connect();
        AppIndex.AppIndexApi.start(apiClient, getAction());
    }

    @Override
    public void onStop() {
        AppIndex.AppIndexApi.end(apiClient, getAction());
        apiClient.disconnect();
        super.onStop();
    }
}
