/*
 * Shows the list of filter categories, lets the user pick values per category, and hands the
 * choices back to the calling activity as search parameters. Per-row choices live in Selections
 * objects held by the inner adapter. Each change writes a row's values into helperMap under a
 * filter key, and rebuildSearchParams then derives filtersSearchParams from helperMap. Tapping a
 * row opens FilterOptionsFragment, which reports back through onNewFilter. The done button packs
 * both maps and the selections into the result intent and finishes the activity, while a quick
 * link position given at creation opens one row's options at once.
 */
package com.evneria.india.fragment.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.filters.FilterActivity;
import com.evneria.india.adapter.anim.AppearanceAnimator;
import com.evneria.india.adapter.filters.BodyTypeFilter;
import com.evneria.india.adapter.filters.BrandsFilter;
import com.evneria.india.adapter.filters.CarSeaterFilter;
import com.evneria.india.adapter.filters.FuelTypeFilter;
import com.evneria.india.adapter.filters.GenericFilter;
import com.evneria.india.model.enums.EngineDisplacementEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.FilterSelectAdapter;

/**
 * Select filter from a list of filters.
 * Opens {@link FilterOptionsFragment} with a cross-fade for the chosen filter.
 */
public class FilterSelectFragment extends Fragment {

    /**
     * addFragment looks the fragment up under this tag, so repeated calls reuse the instance
     * already added instead of adding another.
     */
    public static final String TAG = FilterSelectFragment.class.getSimpleName();

    //To hold keys and selected values
    public HashMap<String, List<String>> helperMap = new HashMap<>();
    /**
     * Rebuilt as a new map by rebuildSearchParams on every change, so a caller holding an older
     * reference will not see later updates.
     */
    public HashMap<String, List<String>> filtersSearchParams = new HashMap<>();

    /**
     * Extra keys for the result intent built in onDoneClicked; the quick link key is also the
     * argument key read in onCreate.
     */
    public static final String FILTER_BUNDLE_KEY = "evneria:search:filter";
    public static final String FILTER_HELPER = "evneria:filter:helper";
    public static final String FILTER_SELECTIONS = "evneria:selections";
    public static final String FILTER_QUICK_LINK_POS = "evneria:filter:quicklink:pos";

    public boolean isSharedAnimating;
    /**
     * Passed to the adapter in onCreate; when null, the adapter builds one empty Selections per
     * filter name instead.
     */
    public ArrayList<Selections> selections;

    public HashMap<String, List<String>> getFiltersSearchParams() {
        return filtersSearchParams;
    }

    /**
     * When a fragment already exists under TAG, it is returned as is and every other argument is
     * ignored. Only quickLinkPos goes into the arguments bundle, which the framework keeps across
     * recreation; the maps, selections and flag are set as plain fields. commit schedules the add,
     * so the fragment is returned before its lifecycle callbacks have run.
     */
    public static Fragment addFragment(FragmentManager fm, int containerId,
                                       HashMap<String, List<String>> filterSearchParams,
                                       ArrayList<Selections> selections,
                                       HashMap<String, List<String>> mHelperMap,
                                       int quickLinkPos,
                                       boolean isSharedAnimating) {
        FilterSelectFragment fragment = (FilterSelectFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new FilterSelectFragment();
            fragment.filtersSearchParams = filterSearchParams;
            fragment.selections = selections;
            fragment.helperMap = mHelperMap;
            fragment.isSharedAnimating = isSharedAnimating;
            Bundle bundle = new Bundle();
            // -1 means no quick link. Any other value is a row index that is opened right away in
            // onCreate on first creation.
            bundle.putInt(FILTER_QUICK_LINK_POS, quickLinkPos);
            fragment.setArguments(bundle);
            fm.beginTransaction().add(containerId, fragment, TAG).commit();
        }
        return fragment;
    }

    @BindView(R.id.fragment_filter_select_list)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_filter_select_done)
    ImageView tvDone;

    protected FilterAdapter filterAdapter;

    /**
     * The adapter is built here, before any view exists, because moveToOptionsScreen reads its
     * selections. The quick link opens only when savedInstanceState is null, so a restored
     * fragment does not push the options screen onto the back stack a second time.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        String[] filters = getFiltersList();
        filterAdapter = new FilterAdapter(filters, selections);
        int code = getArguments().getInt(FILTER_QUICK_LINK_POS);
        if (code != -1 && savedInstanceState == null) {
            moveToOptionsScreen(code);
        }
    }

    /**
     * The length of this array sets the row count and the number of default Selections. Row 0 is
     * treated as the brand filter by the row click handler.
     */
    protected String[] getFiltersList() {
        return getResources().getStringArray(R.array.arrays_filters);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scr_filter_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // The transition name lets a shared element transition match the done icon. The postponed
        // enter transition is started only after the list is set up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            tvDone.setTransitionName("done");
        }
        setupRecyclerView();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getActivity().startPostponedEnterTransition();
            // When the launching intent lacks the shared-animation flag, the done icon drawable is
            // set here directly.
            if (!getActivity().getIntent().getBooleanExtra("evneria:shared:anim", false)) {
                tvDone.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_done_white_24dp));
            }
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(filterAdapter);
        recyclerView.setItemAnimator(new AppearanceAnimator());

        ((FilterActivity) getActivity()).setTitle("Filter");
    }

    /**
     * The quick-link navigation flag is set when a quick link position was given and either
     * filtersSearchParams has no keys or every helperMap list is empty. Example: helperMap
     * {GenericFilter: []} leaves filtersSearchParams with one key holding an empty list, so only
     * the second check sets the flag.
     */
    @OnClick(R.id.fragment_filter_select_done)
    public void onDoneClicked() {
        Intent data = new Intent();
        data.putExtra(FILTER_BUNDLE_KEY, filtersSearchParams);
        data.putExtra(FILTER_HELPER, helperMap);
        data.putExtra(FILTER_SELECTIONS, filterAdapter.getSelections());
        if (filtersSearchParams.size() == 0 && getArguments().getInt(FILTER_QUICK_LINK_POS) != -1) {
            data.putExtra("evneria:filter:quicklink:navigation", true);
        }
        getActivity().setResult(Activity.RESULT_OK, data);

        /**
         * Flag quick link navigation when every selection in the helper map is empty.
         */
        addQuickLinkNavigation(data, helperMap);

        getActivity().finish();
    }

    /**
     * With no keys at all, allEmpty stays true, so the flag is set whenever a quick link position
     * was given.
     */
    private void addQuickLinkNavigation(Intent data, HashMap<String, List<String>> helperMap) {
        boolean allEmpty = true;
        Iterator<String> listIterator = helperMap.keySet().iterator();
        while (listIterator.hasNext()) {
            if (helperMap.get(listIterator.next()).size() != 0) {
                allEmpty = false;
            }
        }
        if (allEmpty && getArguments().getInt(FILTER_QUICK_LINK_POS) != -1) {
            data.putExtra("evneria:filter:quicklink:navigation", true);
        }
    }

    public void onNewFilter(HashMap<String, List<String>> filters, @NonNull Selections selection, int position) {
        // A null or empty key is still stored here, but rebuildSearchParams skips it.
        helperMap.put(selection.key, selection.value);
        rebuildSearchParams();

        //Save selections back to reload them.
        filterAdapter.updateSelection(position, selection);

        //Finish when no search params are left.
        boolean allEmpty = true;
        Iterator<String> listIterator = filtersSearchParams.keySet().iterator();
        while (listIterator.hasNext()) {
            if (filtersSearchParams.get(listIterator.next()).size() != 0) {
                allEmpty = false;
            }
        }
        if (allEmpty) {
            onDoneClicked();
        }
    }

    /**
     * Rebuilds the search params from the helper map, skipping empty keys.
     */
    final void rebuildSearchParams() {
        // A fresh map on every call, so values whose key has left helperMap disappear from the
        // params.
        filtersSearchParams = new HashMap<>();
        Set<String> keys = helperMap.keySet();

        for (String key : keys) {
            if (key == null || key.isEmpty()) {
                continue;
            }
            if (key.equals(BrandsFilter.class.getSimpleName())) {
                // The brand list is put by reference, so later changes to that helperMap list also
                // show up in the params.
                filtersSearchParams.put(getBrandKey(), helperMap.get(key));
            } else {
                // Other keys are copied into a list per param key. Keys that map to the same param
                // key are concatenated in key iteration order. Example: two unknown keys holding
                // [a] and [b] both fall to the last param key and give one entry holding a and b.
                List<String> values = helperMap.get(key);
                List<String> params = filtersSearchParams.get(getKeyFrom(key));
                if (params == null) {
                    params = new ArrayList<>();
                }
                params.addAll(values);
                filtersSearchParams.put(getKeyFrom(key), params);
            }
        }
    }

    /**
     * Search param key for the brand filter.
     */
    protected String getBrandKey() {
        return "fgt[1.brand_name.eq][]";
    }

    /**
     * Maps a filter key to its search param key. Brands are not handled here, they use {@link #getBrandKey()}.
     */
    protected String getKeyFrom(String key) {
        // Matches by simple class name; any key that matches none of the five names shares the
        // final param key.
        return key.equals(GenericFilter.class.getSimpleName()) ?
                "fgt[2.model_tags.like][]" : key.equals(BodyTypeFilter.class.getSimpleName()) ?
                "fgt[3.model_tags.like][]" : key.equals(EngineDisplacementEnum.class.getSimpleName()) ?
                "fgt[4.model_tags.like][]" : key.equals(CarSeaterFilter.class.getSimpleName()) ?
                "fgt[5.model_tags.like][]" : key.equals(FuelTypeFilter.class.getSimpleName()) ?
                "fgt[6.model_tags.like][]" : "fgt[7.model_tags.like][]"; // Any other filters
    }


    /**
     * Passes the row position and the adapter's own Selections object for that row. The position
     * must be inside the adapter's list, or get throws IndexOutOfBoundsException; this includes a
     * quick link position handled in onCreate. replace swaps whatever is in the root container,
     * and addToBackStack lets Back return to this list.
     */
    protected void moveToOptionsScreen(int position) {
        Fragment f = new FilterOptionsFragment();

        //Normal opening fragment
        ((FilterOptionsFragment) f).setRequestType(position, filterAdapter.getSelections(position));

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();
        t.setCustomAnimations(R.anim.fade_in_200, R.anim.fade_out_200).addToBackStack("").replace(R.id.fragment_filter_root_container, f, "").commit();
    }

    /**
     * Returns true for every item. Home with no quick-link extra, and any other item, clear both
     * maps and reset the adapter. Home with a quick-link extra brings MainActivity to the front
     * and finishes only when filtersSearchParams has entries; otherwise it clears the same state.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Reads the launching intent's extra, not the quick link position held in the
            // arguments.
            int code = getActivity().getIntent().getIntExtra("evneria:quick:link", -1);
            if (code != -1) {
                if (filtersSearchParams.size() == 0) {
                    filtersSearchParams.clear();
                    filterAdapter.reset();
                    helperMap.clear();
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    getActivity().finish();
                }
            } else {
                filtersSearchParams.clear();
                filterAdapter.reset();
                helperMap.clear();
            }
        } else {
            filtersSearchParams.clear();
            filterAdapter.reset();
            helperMap.clear();
        }
        return true;
    }

    /**
     * Holds one Selections per filter name, indexed by row position, so the list index must line
     * up with names.
     */
    protected class FilterAdapter extends RecyclerView.Adapter<ViewHolder> {

        ArrayList<Selections> selections = new ArrayList<>();
        String[] names;
        final FilterSelectFragment fragment;

        /**
         * A supplied list is kept by reference and shared with the fragment's selections field
         * until reset replaces it. It needs at least names.length entries, because rows read it by
         * position.
         */
        private FilterAdapter(String[] names, ArrayList selections) {
            this.fragment = FilterSelectFragment.this;
            this.names = names;
            if (selections == null) {
                int count = names.length;
                for (int i = 0; i < count; i++) {
                    Selections setSelection = new Selections(new BitSet(), new ArrayList<String>());
                    this.selections.add(setSelection);
                }
            } else {
                this.selections = selections;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(fragment.getLayoutInflater().inflate(R.layout.item_filter_select, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.textView.setText(names[position]);
            // getAdapterPosition is read at click time rather than captured from position, so a
            // row still opens the right options after items move.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.moveToOptionsScreen(holder.getAdapterPosition());
                }
            });

            holder.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Every bind creates a new nested adapter fed with this row's current selection names.
            holder.recyclerView.setAdapter(new FilterSelectAdapter(fragment, selections.get(holder.getAdapterPosition()).getSelectionName()) {
                @Override
                public final void onItemClicked(List<String> selections, int pos, String selected) {

                    // The lookup goes through the adapter's current list, so after a reset the
                    // click sees the new Selections.
                    Selections selectionFilter = FilterAdapter.this.selections.get(holder.getAdapterPosition());

                    // A null value list is replaced by an empty one. Otherwise the entry at pos is
                    // removed, so pos must be a valid index in that list.
                    if (selectionFilter.getValue() == null) {
                        selectionFilter.setValue(new ArrayList<String>());
                    } else {
                        selectionFilter.getValue().remove(pos);
                    }

                    /**
                     * Update selection names and selected positions of the current selection object.
                     */
                    selectionFilter.setSelectionName(selections);
                    // The selected name must be in namePositionMapping; unboxing a missing Integer
                    // throws NullPointerException. flip toggles the bit, so a second click on the
                    // same name clears it.
                    Integer thisPos = selectionFilter.getNamePositionMapping().get(selected);
                    selectionFilter.getSelectedPostions().flip(thisPos);

                    // Row 0 is stored under the brand filter key whatever its own key is, so
                    // rebuildSearchParams routes it to the brand param. Other rows use their
                    // Selections key.
                    if (holder.getAdapterPosition() == 0) {
                        fragment.helperMap.put(BrandsFilter.class.getSimpleName(), selectionFilter.getValue());
                        fragment.rebuildSearchParams();
                    } else {
                        fragment.helperMap.put(selectionFilter.key, selectionFilter.getValue());
                        fragment.rebuildSearchParams();
                    }

                    // Rebinding the row builds a fresh nested adapter from the updated names.
                    FilterAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.length;
        }

        /**
         * Replaces the selection at a position and refreshes that item.
         */
        final void updateSelection(int position, Selections selection) {
            // When a list was supplied, the fragment's selections field sees this replacement too,
            // since both share the list.
            selections.set(position, selection);
            notifyItemChanged(position);
        }

        /**
         * Gets the selection made on the filter at a position.
         */
        public Selections getSelections(int position) {
            return selections.get(position);
        }

        /**
         * Gets all selections made on filters for a particular set.
         */
        public ArrayList<Selections> getSelections() {
            return selections;
        }

        /**
         * Clear all selections made on this adapter also notify the UI about the
         * change immediately.
         */
        public void reset() {
            // The list is replaced rather than cleared, so references held elsewhere, such as the
            // fragment's selections field, keep the old entries.
            this.selections = new ArrayList<>();
            int count = names.length;
            for (int i = 0; i < count; i++) {
                Selections setSelection = new Selections(new BitSet(), new ArrayList<String>());
                selections.add(setSelection);
            }
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_filter_title)
        TextView textView;

        @BindView(R.id.item_filter_recycler)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per inflated row, so recycled holders keep their views.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * State of one filter row: the shown names, one bit per selected position, a map from name to
     * bit index, the helperMap key and the chosen values. Serializable so the adapter's list can
     * go into the result intent.
     */
    public static class Selections implements Serializable {

        /**
         * Toggled, not set, on each click in the row handler, using the index from
         * namePositionMapping.
         */
        BitSet selectedPositions;
        List<String> selectionName;

        String key;

        HashMap<String, Integer> namePositionMapping = new HashMap<>();
        /**
         * Starts as an empty list, so the row handler's null branch runs only after
         * setValue(null).
         */
        List<String> value = new ArrayList<>();

        public Selections(BitSet bitSet, List<String> selections) {
            this.selectedPositions = bitSet;
            this.selectionName = selections;
        }

        public List<String> getSelectionName() {
            return selectionName;
        }

        public BitSet getSelectedPostions() {
            return selectedPositions;
        }

        public void setSelectionName(List<String> name) {
            this.selectionName = name;
        }

        public void setSelectedPostions(BitSet pos) {
            this.selectedPositions = pos;
        }

        public HashMap<String, Integer> getNamePositionMapping() {
            return namePositionMapping;
        }

        public void setNamePositionMapping(HashMap<String, Integer> namePositionMapping) {
            this.namePositionMapping = namePositionMapping;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
