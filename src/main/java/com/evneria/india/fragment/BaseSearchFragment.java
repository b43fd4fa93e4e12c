/*
 * Base for search-result fragments on a screen that collapses its toolbar on scroll; onAttach
 * requires the host activity to implement IBaseSearch. onCreateView binds the list and configures
 * it, with the layout manager supplied by the subclass and a scroll listener that asks the
 * activity for the next page at offset results.size(). onViewCreated attaches the subclass
 * adapter. The activity delivers pages to setSearchResult, which updates results and canLoadMore
 * and reports empty or non-empty first pages back through updateProgress. The toolbar hooks
 * inherited from BaseScrollFragment are left empty here.
 */
package com.evneria.india.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.interfaces.IBaseSearch;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchFragment<T> extends BaseScrollFragment {

    @BindView(R.id.search_results_recycler_view) public RecyclerView searchResultsRecyclerView;

    public BaseCarsAdapter<T> searchResultAdapter;
    protected List<T> results = new ArrayList<>();
    /**
     * This is the host activity itself, set in onAttach; both the scroll listener and
     * setSearchResult call it.
     */
    public IBaseSearch iBaseSearch;
    /**
     * Cleared when a next-page request is sent and set again only when a non-empty page arrives.
     */
    boolean canLoadMore = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //Инициализируем слушатель
        try {
            // The cast fails for a host that does not implement IBaseSearch, and the exception is
            // rethrown with a message naming the activity class and the interface.
            iBaseSearch = (IBaseSearch) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + IBaseSearch.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Subclasses may override this, but the layout must still contain search_results_recycler_view
     * for binding to succeed.
     */
    protected int getLayoutResourceId() {
        return R.layout.base_search_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Инфлейтим лэйаут
        View rootView = inflater.inflate(getLayoutResourceId(), container, false);
        ButterKnife.bind(this, rootView);

        // This call runs configureRecyclerView, so it must come after bind because it uses
        // searchResultsRecyclerView.
        clampScrolledOutViewOffset();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Инициализируем адаптер
        searchResultAdapter = getAdapter();
        // searchResultAdapter stays null until this point, and setSearchResult uses it.
        searchResultsRecyclerView.setAdapter(searchResultAdapter);
    }

    /**
     * @return задет адаптер для RecyclerView
     */
    protected abstract BaseCarsAdapter<T> getAdapter();

    //Инициализирует представления
    private void clampScrolledOutViewOffset() {
        //Настраиваем RecyclerView
        configureRecyclerView();
    }

    //Настраивает RecyclerView
    private void configureRecyclerView() {
        //Инициализируем RecyclerView
        searchResultsRecyclerView.setHasFixedSize(true);
        // The subclass must set a layout manager on searchResultsRecyclerView here; this runs
        // during onCreateView.
        setLayoutManager();
        searchResultsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //Отсылает запрос догрузки контента, если последний элемент достигнут
        searchResultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false at the bottom of the list. The flag is cleared
                // first so that repeated callbacks do not send duplicate requests; with 25 results
                // the call is sendSearchRequest(25, true).
                if (canLoadMore && !searchResultsRecyclerView.canScrollVertically(1)) {
                    canLoadMore = false;
                    iBaseSearch.sendSearchRequest(results.size(), true);
                }
            }
        });
    }

    /**
     * Задать layoutManager
     */
    protected abstract void setLayoutManager();

    /**
     * Устанавливает результаты поиска
     *
     * @param list       - результаты
     * @param totalCount - количество всех результатов
     * @param append     - нужно ли добавить результатаы
     */
    @SuppressWarnings("unchecked")
    public void setSearchResult(List<T> list, int totalCount, boolean append) {
        // Responses are ignored once the view is gone. Further down, the footer loader stays while
        // results.size() differs from totalCount: it stays at 30 of 50 and is hidden at 50 of 50.
        if (getView() == null) return;
        //Если не требуется аппенд, очищаем результат
        if (!append) results.clear();
        // True when the page is null or empty. An empty first page makes the activity show the
        // no-results text, while an empty appended page reports nothing and leaves canLoadMore
        // false, which stops paging.
        boolean searchResult = list == null || list.isEmpty();
        //Результаты поиска
        if (!searchResult) {
            //Добавляем к результатам
            results.addAll(list);
            //Разрешаем догрузку результатов
            canLoadMore = true;
            // A first page with items tells the activity to leave its progress or empty state;
            // appended pages do not touch that state.
            if (!append) iBaseSearch.updateProgress(false, null);
        } else if (!append){
            //Текст ошибки
            iBaseSearch.updateProgress(true, getString(R.string.no_results_description));
        }

        //Если загружены все результаты, убираем прогресс догрузки
        searchResultAdapter.setShouldShowContentLoader(results.size() != totalCount);
        //Обновляем адаптер
        searchResultAdapter.notifyDataSetChanged();
    }

    //Респаунимся
    @Override
    public void setVisible() {}

    //Скрываем
    @Override
    public void setInvisible() {}

    /**
     * stateIDLEProcessing in BaseScrollFragment calls setVisible and setInvisible; with these
     * empty bodies neither has any effect unless a subclass overrides them.
     */
    @Override
    public void animationOnScroll(int scrolledOutViewOffset) {}
}
