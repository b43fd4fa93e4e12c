package com.evneria.india.fragment.filter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.adapter.filters.BodyTypeFilter;
import com.evneria.india.adapter.filters.BrandsFilter;
import com.evneria.india.adapter.filters.CarSeaterFilter;
import com.evneria.india.adapter.filters.EngineDisplacementFilter;
import com.evneria.india.adapter.filters.FuelTypeFilter;
import com.evneria.india.adapter.filters.GenericFilter;
import com.evneria.india.adapter.filters.TransmissionFilter;
import com.evneria.india.model.Brand;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.util.Resource;
import com.evneria.india.viewmodels.FilterOptionsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Options of one filter, opened from {@link FilterSelectFragment} with the row's position as its
 * type. Done hands the adapter's selections back to the list fragment through the
 * {@link FilterSelectListener} and returns to the list.
 */
public class FilterOptionsFragment extends Fragment {

    @BindView(R.id.fragment_filter_options_list)
    RecyclerView recyclerView;

    /**
     * Built by {@link #getAdapterForPosition(int)} when the view is created.
     */
    protected Adapter adapter;

    /**
     * The selections of the list row this screen was opened for, as the list fragment holds them.
     */
    protected FilterSelectFragment.Selections selections;

    /**
     * Hands the chosen options to the list fragment under the row position of this screen.
     */
    protected FilterSelectListener filterSelectListener = new FilterSelectListener() {
        @Override
        public void onFilterSelected(HashMap<String, List<String>> filters, FilterSelectFragment.Selections selection) {
            FilterSelectFragment listFragment = (FilterSelectFragment) getFragmentManager().findFragmentByTag(FilterSelectFragment.TAG);
            if (listFragment != null) {
                listFragment.onNewFilter(filters, selection, type);
            }
        }
    };

    private int type;

    /**
     * Must be called before the fragment is added: the type picks the options and the title, the
     * selections are shown ticked. Both are kept in the arguments, so they survive recreation.
     */
    public void setRequestType(int type, FilterSelectFragment.Selections selections) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putSerializable("selections", selections);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        selections = (FilterSelectFragment.Selections) getArguments().getSerializable("selections");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        getActivity().setTitle(getTitleString(type));
        getAdapterForPosition(type);
        // Brands are shown as a grid of logos, every other option list as rows.
        if (adapter instanceof BrandsFilter) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            loadBrands();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * The brands adapter starts empty; the brand list comes from the cache and the server.
     */
    private void loadBrands() {
        ViewModelProviders.of(this).get(FilterOptionsViewModel.class).getBrands().observe(this, new Observer<Resource<List<Brand>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<Brand>> resource) {
                // status 0 marks a successful result
                if (resource != null && resource.getStatus() == 0 && resource.getData() != null && adapter instanceof BrandsFilter) {
                    ((BrandsFilter) adapter).setData(resource.getData());
                }
            }
        });
    }

    /**
     * Types follow R.array.arrays_filters: brand, budget, body type, engine displacement, seating
     * capacity, fuel type and transmission.
     */
    protected RecyclerView.Adapter getAdapterForPosition(int type) {
        switch (type) {
            case 0:
                adapter = new BrandsFilter(new ArrayList<Brand>(), filterSelectListener, selections);
                break;
            case 1:
                // GenericFilter takes its query values from PriceEnum by position, so the names are
                // listed in the same order.
                List<String> prices = new ArrayList<>();
                for (PriceEnum price : PriceEnum.getPriceEnums()) {
                    prices.add(getString(price.getNameRes()));
                }
                adapter = new GenericFilter(prices, filterSelectListener, selections);
                break;
            case 2:
                adapter = new BodyTypeFilter(CarTypeEnum.getCarTypeEnums(), filterSelectListener, selections);
                break;
            case 3:
                adapter = new EngineDisplacementFilter(filterSelectListener, selections);
                break;
            case 4:
                adapter = new CarSeaterFilter(filterSelectListener, selections);
                break;
            case 5:
                adapter = new FuelTypeFilter(filterSelectListener, selections);
                break;
            default:
                adapter = new TransmissionFilter(filterSelectListener, selections);
                break;
        }
        return adapter;
    }

    protected String getTitleString(int type) {
        return type == 0 ? "Select Brands" : type == 1 ? "Select Budget" : type == 2 ? "Select Body Types" :
                type == 3 ? "Select Engine Displacement" : type == 4 ? "Select Seating Capacity" :
                        type == 5 ? "Select Fuel Types" : "Select Transmission";
    }

    @OnClick(R.id.fragment_filter_options_done)
    public void onDoneClicked() {
        filterSelectListener.onFilterSelected(adapter.getFilters(), adapter.getSelectionNames());
        // The list fragment finishes the screen itself when no filter is left; otherwise go back
        // to it.
        if (!getActivity().isFinishing()) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Receives the options chosen on this screen.
     */
    public interface FilterSelectListener {
        void onFilterSelected(HashMap<String, List<String>> filters, FilterSelectFragment.Selections selections);
    }

    /**
     * Base of the option lists: it inflates {@link #getLayoutRes()} for each row and binds the item
     * at that position. Subclasses keep the selection state and hand it out through
     * {@link #getSelectionNames()}.
     */
    public abstract static class Adapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        protected List<T> list;
        protected final FilterSelectListener filterSelectListener;

        public Adapter(List<T> list, FilterSelectListener filterSelectListener) {
            this.list = list;
            this.filterSelectListener = filterSelectListener;
        }

        protected abstract FilterSelectFragment.Selections getSelectionNames();

        protected abstract HashMap<String, List<String>> getFilters();

        protected abstract int getLayoutRes();

        protected abstract VH getViewHolder(View view);

        public abstract void bind(VH holder, T item);

        public abstract void reset();

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            bind(holder, list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
