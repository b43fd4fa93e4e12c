/*
 * Builds a grid of brand cards, three per row, from App.dataManager.getBrands(). The first six
 * cards go into visibleBrandsWrapper and the rest into moreBrandsWrapper, which a show-more toggle
 * expands or collapses. The grid is built when the view is created and rebuilt when a BrandsEvent
 * brings a non-empty list; an empty event shows a snackbar. Each card loads its logo with Picasso
 * and passes clicks to onBrandClick, which subclasses implement along with the layout.
 */
package com.evneria.india.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.event.BrandsEvent;
import com.evneria.india.model.Brand;
import com.evneria.india.util.ObservableScrollView;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class BaseSelectorFragment extends BaseFragment {

    public static final int BRANDS_IN_ROW = 3;
    /**
     * Six is a multiple of BRANDS_IN_ROW, so the visible part is exactly two full rows and no row
     * spans both wrappers: index 6 gives 6 % 3 == 0 and starts a new row in moreBrandsWrapper.
     */
    public static final int VISIBLE_BRANDS_COUNT = 6;

    /**
     * The scroll view that is returned to the top when the extra brands are collapsed.
     */
    @BindView(R.id.base_wrapper) protected ObservableScrollView baseWrapper;
    @BindView(R.id.visible_brands_wrapper) ViewGroup visibleBrandsWrapper;
    @BindView(R.id.more_brands_wrapper) ViewGroup moreBrandsWrapper;
    @BindView(R.id.show_more_brands_text_view) TextView showMoreBrandsTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Инфлейтим лэйаут
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);

        // Runs after bind, because building the cards needs both wrappers.
        initData();

        return rootView;
    }

    protected void initData() {
        //Отрисовываем результаты запроса
        setBrandsCards();
    }

    @SuppressWarnings("unused")
    public void onEvent(BrandsEvent event) {
        // The sticky event is consumed before the view check, so it is removed even when the view
        // is gone.
        removeStickyEvent(event.getClass());
        if (getView() == null) return;
        // The event list is only checked for content; the redraw reads brands from
        // App.dataManager. The snackbar cast requires the host activity to be a BaseActivity.
        if (event.getBrandsList() != null && !event.getBrandsList().isEmpty()) {
            setBrandsCards();
        } else {
            ((BaseActivity) activity).showSnackbar(activity.getString(R.string.somethingWrong));
        }
    }

    protected void setBrandsCards() {
        // Both wrappers are emptied first so a rebuild does not duplicate cards; an empty or null
        // brand list leaves them empty.
        visibleBrandsWrapper.removeAllViews();
        moreBrandsWrapper.removeAllViews();
        List<Brand> brandList = App.dataManager.getBrands();
        if (brandList == null || brandList.isEmpty()) return;
        // The row is passed through the loop: each addBrandCell call returns the row the next
        // brand goes into.
        LinearLayout currentRow = null;
        for (int i = 0; i < brandList.size(); i++) {
            //Последний бренд дополняет ряд пустыми ячейками
            boolean needToFillWholeRow = (i == brandList.size() - 1);
            // Only the last brand pads its row. With 7 brands, index 6 opens a new row in
            // moreBrandsWrapper at column 0, and two invisible cells follow it.
            ViewGroup wrapperView = (i < VISIBLE_BRANDS_COUNT) ? visibleBrandsWrapper : moreBrandsWrapper;
            //Создание блока бренда
            currentRow = addBrandCell(i, brandList.get(i), currentRow, wrapperView, needToFillWholeRow);
        }
    }

    // Основной метод, который вызывает вспомогательные методы
    private LinearLayout addBrandCell(int index, Brand brand, LinearLayout currentRow, ViewGroup wrapperView, boolean needToFillWholeRow) {
        // Вычисляем, если количество ячеек в ряду достигло максимума
        int columnIndex = index % BRANDS_IN_ROW;
        // A new row starts at every column 0, for example at indices 0, 3 and 6.
        if (columnIndex == 0) {
            currentRow = createRowLayout();
            wrapperView.addView(currentRow);
        }

        // setBrandsCards starts at index 0, so a row already exists here; the check matters only
        // for a call that begins mid-row.
        if (currentRow != null) {
            addBrandView(brand, currentRow);
            // Заполняем оставшиеся ячейки пустыми
            if (needToFillWholeRow && columnIndex != BRANDS_IN_ROW - 1) {
                // No padding happens at column 2 because that row is already full.
                fillEmptyCells(currentRow, columnIndex);
            }
        }

        return currentRow;
    }

    // Вспомогательный метод для заполнения пустыми ячейками
    private void fillEmptyCells(LinearLayout rowLayout, int columnIndex) {
        // Adds BRANDS_IN_ROW - columnIndex - 1 cells: two after column 0 and one after column 1.
        for (int j = 1; j < BRANDS_IN_ROW - columnIndex; j++) {
            addEmptyCell(rowLayout);
        }
    }

    // Метод для добавления пустой ячейки
    private void addEmptyCell(LinearLayout rowLayout) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.brand_card, rowLayout, false);
        // Weight 1 gives every cell an equal share of the row. INVISIBLE rather than GONE keeps
        // that space, so the real cards in a short last row stay as wide as those above.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        emptyView.setVisibility(View.INVISIBLE);
        emptyView.setEnabled(false);
        rowLayout.addView(emptyView);
    }

    // Метод для добавления ячейки бренда
    private void addBrandView(Brand brand, LinearLayout rowLayout) {
        // The parent is passed only so the inflated params resolve, and attachToRoot is false
        // because addView happens later; the params are then replaced with weight 1.
        View brandView = LayoutInflater.from(getContext()).inflate(R.layout.brand_card, rowLayout, false);
        brandView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        TextView brandNameTextView = brandView.findViewById(R.id.brand_name_text_view);
        brandNameTextView.setText(brand.getBrandName());

        ImageView logoImageView = brandView.findViewById(R.id.brand_logo_image_view);
        logoImageView.setDrawingCacheEnabled(true);
        // The logo URL is the brand_logos_url string followed by brand.getBrandLogo().
        Picasso.with(activity)
                .load(activity.getString(R.string.brand_logos_url) + brand.getBrandLogo())
                .into(logoImageView);

        // The lambda captures this brand, so each card reports its own brand.
        brandView.setOnClickListener(v -> handleBrandClick(brand));
        rowLayout.addView(brandView);
    }

    // Метод для обработки клика на бренд
    private void handleBrandClick(Brand brand) {
        onBrandClick(brand);
    }

    // Метод для создания ряда LinearLayout
    private LinearLayout createRowLayout() {
        // A full-width horizontal row whose height wraps its cards.
        LinearLayout rowLayout = new LinearLayout(activity);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return rowLayout;
    }

    protected abstract void onBrandClick(Brand brand);

    protected abstract int getLayoutResource();

    /**
     * Any state other than VISIBLE counts as collapsed, so a tap in that state expands the extra
     * brands.
     */
    @OnClick(R.id.show_more_brands_text_view)
    void showMoreClick() {
        //Переключаем отображение остальных брендов

        boolean isShownMoreBrands = (moreBrandsWrapper.getVisibility() == View.VISIBLE);
        //Отображаем оставшиеся элементы
        moreBrandsWrapper.setVisibility(isShownMoreBrands ? View.GONE : View.VISIBLE);
        // Expanding shows the hide text and a top ic_expand_more drawable; collapsing shows
        // show_more and a bottom ic_expand_less drawable.
        showMoreBrandsTextView.setText(getString(isShownMoreBrands ? R.string.show_more : R.string.hide));
        // On collapse, the scroll to the top is posted so it runs later on the UI thread, after
        // the wrapper has been set to GONE.
        showMoreBrandsTextView.setCompoundDrawablesWithIntrinsicBounds(0, isShownMoreBrands ? 0 : R.drawable.ic_expand_more, 0, isShownMoreBrands ? R.drawable.ic_expand_less : 0);
        //Если скрыли остальные элементы
        if (isShownMoreBrands)
            //Передаем задачу прокрутки
            baseWrapper.post(() -> {
                //Прокручиваем с до самого вверха
                baseWrapper.fullScroll(View.FOCUS_UP);
            });
    }
}
