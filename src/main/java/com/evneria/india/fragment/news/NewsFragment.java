/*
 * Shows a paged list of news items of one type, built on BaseRecyclerFragment. The type comes from
 * the arguments in onCreate, and requestData passes it with the page and clear flag to apiManager.
 * The results come back through this class's NewsCallback methods, which both feed setResults.
 * List scrolling is reported to the target fragment as TabVisibilityListener, and page 0 is
 * requested each time the view is created.
 */
package com.evneria.india.fragment.news;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.NewsAdapter;
import com.evneria.india.fragment.BaseRecyclerFragment;
import com.evneria.india.interfaces.NewsCallback;
import com.evneria.india.interfaces.TabVisibilityListener;
import com.evneria.india.model.News;
import com.evneria.india.util.RecyclerHidingScrollListener;
import com.evneria.india.util.Utils;

import java.util.List;

public class NewsFragment extends BaseRecyclerFragment<News> implements NewsCallback {

    /**
     * These values are passed as newsType both to the API call and to NewsAdapter.
     */
    public static final String KEY_ARTICLES = "articles";
    public static final String KEY_NEWS = "news";
    public static final String KEY_REVIEWS = "testdrives";
    public static final String NEWS_TYPE_KEY = "news_type_key";

    private String newsType;
    private TabVisibilityListener visibilityListener;

    public static NewsFragment newInstance(String newsType) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_TYPE_KEY, newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting null succeeds, so with no target fragment the listener is simply null; a
            // target that does not implement the interface throws.
            visibilityListener = (TabVisibilityListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("class " + " should implement" + TabVisibilityListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsType = getArguments().getString(NEWS_TYPE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the target after saving means getTargetFragment returns null from here on, so a
        // later attach gets a null visibilityListener.
        setTargetFragment(null, 0);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void requestData(int page, boolean clear) {
        // page and clear go straight through, and the reply arrives in setNews or newsError.
        App.apiManager.getNewsByType(newsType, page, clear, this);
    }

    @Override
    protected BaseCarsAdapter<News> getAdapter() {
        // results is the list held by the base class, so the adapter shows whatever setResults
        // stores there.
        return new NewsAdapter(activity, results, newsType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page without clearing, and does so on every view creation.
        requestData(0, false);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // The scroll listener gets visibilityListener as is, which may be null after the target
        // was cleared.
        resultRecyclerView.addOnScrollListener(new RecyclerHidingScrollListener(visibilityListener));
    }

    /**
     * Assumes a LinearLayoutManager. When showing the toolbar it always scrolls to the top with
     * offset 0. When hiding it, it scrolls only if the first item is fully visible, shifting the
     * list up by the toolbar height: for example, a 56 px toolbar gives offset -56.
     */
    public void setLayoutPadding(boolean hideToolbar) {
        if (layoutManager != null && (!hideToolbar || ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0)) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, hideToolbar ? -Utils.getToolbarHeight(activity) : 0);
        }
    }

    @Override
    public void setNews(List<News> news, int offset, boolean success) {
        // The offset from the callback is handed unchanged to the base class's paging.
        setResults(news, offset, success);
    }

    @Override
    public void newsError() {
        // Skipped when the view is gone or the fragment is detached, because getString and the
        // snackbar need an attached fragment. Otherwise it shows the error and reports a failed,
        // empty load through setResults.
        if (getView() != null && isAdded()) {
            ((BaseActivity) activity).showSnackbar(getString(R.string.news_list_error));
            setResults(null, 0, false);
        }
    }
}
