/*
 * Shows a vertical list of seven filter rows, each built from the value list stored under its own
 * key in a shared map, and lets the user edit them. When Done is tapped, the row values are
 * written back into the map, which is then returned to the hosting activity as a RESULT_OK intent
 * before the activity finishes. A menu action empties the map and resets every row in place. The
 * position argument picks a row to scroll to once the list is built, and it also decides whether
 * an empty result asks the caller to go home.
 */
package com.evneria.india.fragment.filter.B;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.adapter.anim.AppearanceAnimator;
import com.evneria.india.adapter.filters.B.FilterItem;
import com.evneria.india.adapter.filters.B.ItemBodyTypeFilter;
import com.evneria.india.adapter.filters.B.ItemBrandsFilter;
import com.evneria.india.adapter.filters.B.ItemBudgetFilter;
import com.evneria.india.adapter.filters.B.ItemEngineDfilter;
import com.evneria.india.adapter.filters.B.ItemFuelTypeFilter;
import com.evneria.india.adapter.filters.B.ItemSeatingCapacity;
import com.evneria.india.adapter.filters.B.ItemTransmissionType;
import com.evneria.india.adapter.home.HomeAdapter;
import com.evneria.india.adapter.home.Item;
import com.evneria.india.fragment.HomeScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单栏列表布局 过滤器
 */
public class SinglePaneFilterFragment extends Fragment {

    /**
     * Extra key in the result intent; it is only ever put with the value true, and only by
     * putNavigationExtra.
     */
    public static final String NAVIGATE_TO_HOME = "evneria:filter:quicklink:navigation";
    @BindView(R.id.review_list_view)
    RecyclerView recyclerView;
    /**
     * Backing list shared with homeAdapter; the order of the adds in setupFilters fixes each row's
     * index, and both the position argument and notifyItemChanged use those indexes.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Set by newInstance and also stored in the arguments, so it is restored on recreation. Until
     * then it is the caller's own map, so doneClicked and the clear-all menu change that map directly.
     */
    private HashMap<String, List<String>> filters = new HashMap<>();
    //选中的状态
    private ItemBrandsFilter brandsFilter;
    private ItemBudgetFilter budgetFilter;
    private ItemBodyTypeFilter bodyTypeFilter;
    private ItemEngineDfilter engineFilter;
    private ItemFuelTypeFilter fuelTypeFilter;
    private ItemSeatingCapacity seatingCapacityFilter;
    private ItemTransmissionType transmissionFilter;

    private HomeAdapter homeAdapter;

    /**
     * Scroll target read from the arguments, where -1 means no scroll.
     */
    private int position;
    private LinearLayoutManager layoutManager;

    //新建实例
    public static Fragment newInstance(HashMap<String, List<String>> filters, int position) {
        SinglePaneFilterFragment fragment = new SinglePaneFilterFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("evneria:filter:quicklink:pos", position);
        bundle.putSerializable("evneria:filter:quicklink:filters", filters);
        fragment.setArguments(bundle);

        fragment.filters = filters;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable returns null when the key is missing, so without this check the map set
        // by newInstance or the empty initial map would be replaced by null.
        if (getArguments() != null && getArguments().getSerializable("evneria:filter:quicklink:filters") != null) {
            //noinspection unchecked
            filters = (HashMap<String, List<String>>) getArguments().getSerializable("evneria:filter:quicklink:filters");
        }
        //启用Fragment的选项菜单
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.single_pane_filter_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first because recyclerView is injected here. setupFilters needs the
        // layout manager, and setInitialPosition needs the adapter's rows, so their order matters
        // too.
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new AppearanceAnimator());
        recyclerView.addItemDecoration(new HomeScreen.Decorator());
        recyclerView.setNestedScrollingEnabled(true);
        //建立筛选
        setupFilters();
        //设置初始位置
        setInitialPosition();
    }

    private void setInitialPosition() {
        //设置滑动的位置
        position = -1;
        // The -1 set just above is overwritten at once; Bundle.getInt returns 0 for a missing key,
        // so without the key the list scrolls to row 0. Example: pos 3 scrolls to the engine row,
        // the fourth item added.
        if ((position = getArguments().getInt("evneria:filter:quicklink:pos")) != -1) {
            // smoothScrollToPosition animates the list to the row instead of jumping.
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);//滑到位置
        }
    }

    /**
     * 建立过滤器
     */
    private void setupFilters() {
        // Each row starts from the list under its own key, which is null when the key is absent,
        // for example after the clear-all menu has emptied the map. Only the brands row is given
        // this fragment.
        brandsFilter = new ItemBrandsFilter(this, filters.get(ItemBrandsFilter.getKey()));
        budgetFilter = new ItemBudgetFilter(filters.get(ItemBudgetFilter.getKey()));
        bodyTypeFilter = new ItemBodyTypeFilter(filters.get(ItemBodyTypeFilter.getKey()));
        engineFilter = new ItemEngineDfilter(filters.get(ItemEngineDfilter.getKey()));
        fuelTypeFilter = new ItemFuelTypeFilter(filters.get(ItemFuelTypeFilter.getKey()));
        seatingCapacityFilter = new ItemSeatingCapacity(filters.get(ItemSeatingCapacity.getKey()));
        transmissionFilter = new ItemTransmissionType(filters.get(ItemTransmissionType.getKey()));

        // Rows are added in a different order from their construction: seating is index 4 and fuel
        // is index 5, with brands 0, budget 1, body type 2, engine 3 and transmission 6.
        items.add(brandsFilter);
        items.add(budgetFilter);
        items.add(bodyTypeFilter);
        items.add(engineFilter);
        items.add(seatingCapacityFilter);
        items.add(fuelTypeFilter);
        items.add(transmissionFilter);

        // The adapter renders the items list built above, so rows appear in the order they were
        // added.
        homeAdapter = new HomeAdapter(getActivity(), items);//create the adapter
        recyclerView.setAdapter(homeAdapter);//set the adapter
    }

    /**
     * Every one of the seven keys is overwritten, so the map holds all of them again even after
     * clear-all. The map is sent under "evneria:search:filter". setResult comes before finish so
     * that the result reaches the caller.
     */
    @OnClick(R.id.filter_done)
    public void doneClicked() {
        //保存状态,退出
        filters.put(ItemBrandsFilter.getKey(), brandsFilter.getValues());
        filters.put(ItemBudgetFilter.getKey(), budgetFilter.getValues());
        filters.put(ItemBodyTypeFilter.getKey(), bodyTypeFilter.getValues());
        filters.put(ItemEngineDfilter.getKey(), engineFilter.getValues());
        filters.put(ItemFuelTypeFilter.getKey(), fuelTypeFilter.getValues());
        filters.put(ItemSeatingCapacity.getKey(), seatingCapacityFilter.getValues());
        filters.put(ItemTransmissionType.getKey(), transmissionFilter.getValues());

        Intent intent = new Intent();
        // Runs after the puts so the emptiness check sees the values just collected, not the ones
        // the screen opened with.
        putNavigationExtra(intent, filters);
        intent.putExtra("evneria:search:filter", filters);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    // 没有选中任何过滤条件且从快捷入口进入时，标记返回首页
    private void putNavigationExtra(Intent intent, HashMap<String, List<String>> filters) {
        // Any non-empty list clears the flag. Example: all seven lists empty with pos 2 adds the
        // extra, while a single selected brand prevents it.
        boolean isEmpty = true;
        for (Object key : filters.keySet()) {
            if (filters.get(key).size() != 0) {
                isEmpty = false;
            }
        }
        // Reads the same argument as setInitialPosition, so pos -1 never triggers the extra,
        // whatever the selections.
        if (isEmpty && getArguments().getInt("evneria:filter:quicklink:pos") != -1) {
            intent.putExtra(NAVIGATE_TO_HOME, true);
        }
    }

    /**
     * Redraws one row; the index follows the add order in setupFilters.
     */
    public void notifyItemChanged(int position) {
        homeAdapter.notifyItemChanged(position);
    }

    //onOptionsItemSelected：当单个菜单选项的选中后被调用。
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //清除所有选项
        filters.clear();
        // The menu item's id is not checked, so any option clears everything. The cast requires
        // every element of items to be a FilterItem.
        for (Item item1 : items) {
            ((FilterItem) item1).reset();
        }
        // A full refresh is used because every row may have changed; returning true marks the
        // selection as handled.
        homeAdapter.notifyDataSetChanged();
        return true;
    }
}
