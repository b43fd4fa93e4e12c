/*
 * Base for fragments that show a paged list in a RecyclerView, with a progress overlay and an
 * empty-state text. Subclasses supply the layout, the adapter and requestData; onCreateView binds
 * the views, wires the RecyclerView and adds a scroll listener that asks for the next page once
 * the bottom is reached. Responses come back through setResults, which replaces or extends the
 * shared results list and switches the adapter's loader, the empty text and the list's visibility.
 * The canLoadMore flag is shared by the scroll listener, setResults and the error handler, and a
 * connection-restored event reloads the first page when nothing is loaded.
 */
package com.evneria.india.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.event.ErrorApiEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerFragment<T> extends BaseFragment {

    @BindView(R.id.base_wrapper) protected RelativeLayout baseWrapper;
    @BindView(R.id.result_recycler_view) protected RecyclerView resultRecyclerView;
    @BindView(R.id.progress_wrapper) protected RelativeLayout progressWrapper;
    @BindView(R.id.progress_bar) protected ProgressBar progressBar;
    @BindView(R.id.no_results_text_view) protected TextView noResultsTextView;

    protected RecyclerView.LayoutManager layoutManager;
    public BaseCarsAdapter<T> adapter;
    /**
     * Holds every item loaded so far; its size is the offset for the next page request.
     */
    protected List<T> results = new ArrayList<>();
    /**
     * Guard for the scroll listener. It is cleared when a next-page request goes out and set again
     * when setResults gets a non-empty page or an API error arrives, so an empty page stops further
     * paging requests.
     */
    boolean canLoadMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Инфлейтим лэйаут
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        // Binding has to come before initData and setListeners, because both use the bound views.
        ButterKnife.bind(this, rootView);

        initData();
        setListeners();

        return rootView;
    }

    /**
     * Called once from initData; subclasses override it to supply a different layout manager.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    public void initData() {
        //Красим спинер
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorBlackText),
                android.graphics.PorterDuff.Mode.MULTIPLY);

        //Инициализируем RecyclerView
        resultRecyclerView.setHasFixedSize(true);
        layoutManager = getLayoutManager();
        resultRecyclerView.setLayoutManager(layoutManager);
        resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Kept in the public adapter field because setResults later sets its loader flag and
        // refreshes it.
        adapter = getAdapter();
        resultRecyclerView.setAdapter(adapter);
    }

    protected abstract BaseCarsAdapter<T> getAdapter();

    protected void setListeners() {
        //Отсылает запрос догрузки контента, если последний элемент достигнут
        resultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false when the list cannot move further down, so the
                // last item is on screen. The null check covers callbacks that arrive after the
                // bound views have been cleared.
                if (canLoadMore && resultRecyclerView != null && !resultRecyclerView.canScrollVertically(1)) {
                    // Cleared before the request so that further onScrolled callbacks during the
                    // same fling do not send duplicate requests for the same page.
                    canLoadMore = false;
                    // The offset is the count already held: with 20 items loaded this calls
                    // requestData(20, true).
                    requestData(results.size(), true);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Implementations load items starting at offset and pass them to setResults with the same
     * append flag.
     */
    protected abstract void requestData(int offset, boolean append);

    //Устанавливаем результат поиска
    @SuppressWarnings("unchecked")
    protected void setResults(List<T> list, int totalCount, boolean append) {
        // A response that arrives after the view is destroyed is dropped, since the bound views
        // can no longer be used.
        if (getView() == null) return;
        //Если не требуется аппенд, очищаем результат
        if (!append) results.clear();
        boolean noSearchResults = list == null || list.isEmpty(); //Результаты поиска
        // Only a non-empty page re-enables paging, so an empty appended page leaves canLoadMore
        // false and the list stops requesting. After that, the footer loader stays while
        // results.size() differs from totalCount: it stays at 40 of 100 and is hidden at 100 of
        // 100. The empty text replaces the list only for an empty response that is not appended.
        if (!noSearchResults) {
            //Добавляем к результатам
            results.addAll(list);
            //Разрешаем догрузку результатов
            canLoadMore = true;
        }
        //Если загружены все результаты, убираем прогресс догрузки
        adapter.setShouldShowContentLoader(results.size() != totalCount);
        //Прячем прогрессбар
        progressWrapper.setVisibility(View.GONE);
        //Текст ошибки
        noResultsTextView.setText(activity.getString(R.string.no_results_description));
        //Показываем текст ошибки если результатов нет и не аппендим контент
        noResultsTextView.setVisibility(noSearchResults && !append ? View.VISIBLE : View.GONE);
        //Скрываем и показываем RecyclerView, если есть и отсутствуют результаты параллельно
        resultRecyclerView.setVisibility((noSearchResults && !append) ? View.GONE : View.VISIBLE);
        //Обновляем адаптер
        adapter.notifyDataSetChanged();
    }

    protected abstract int getLayoutResource();

    /**
     * Reloads from offset 0 without appending, and only when the view exists and nothing is
     * loaded, so results already on screen are kept.
     */
    public void onConnectionRestore() {
        //При восстановлении соединения загружаем заново контент
        if (getView() != null && (results == null || results.isEmpty())) requestData(0, false);
    }

    @SuppressWarnings("unused")
    public void onEvent(ErrorApiEvent event) {
        // The sticky event is removed before the view check, so it is consumed even when the view
        // is gone.
        removeStickyEvent(event.getClass());
        if (getView() == null) return;
        // Re-enables paging after a failed request, so the next scroll to the bottom retries it.
        canLoadMore = true;
        // With nothing loaded, the spinner is hidden and the empty-state view is shown; a list
        // that already has items is left as it is.
        if (results == null || results.isEmpty()) {
            progressWrapper.setVisibility(View.GONE);
            noResultsTextView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(ConnectionRestoredEvent event) {
        // The sticky event is consumed first, then the reload check runs.
        removeStickyEvent(event.getClass());
        onConnectionRestore();
    }
}
