/*
 * Shows one used-car listing: it restores the ClassifiedItem, stamps its last-seen time and queues
 * a save, fills the action bar, image pager and spec views, and starts dealer and similar-car
 * loads whose observers write into this fragment's package-visible views. Feature rows are
 * collected from Params getters by reflection into nine named groups for an expandable list, and
 * the viewMore view is hidden when every group is empty. The item must be set, by newInstance or
 * from the JSON argument, before onViewCreated runs the setup. Click handlers page the images,
 * open the dealer flow or show a report dialog.
 */
package com.evneria.india.fragment.uc.detail;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.EqualSpacingItemDecoration;
import com.evneria.india.api.MainExecutor;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.fragment.dialog.UCReportProblem;
import com.evneria.india.fragment.uc.dealer.info.DealerInfoViewModel;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.model.uc.Params;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ImagePagerAdapter;

public class UCDetailFragment extends BaseFragment {

    /**
     * Similar-cars row: populateDetails gives it a horizontal layout and 15 dp spacing, and
     * SimilarCarsObserver sets its adapter once the load returns status 0.
     */
    @BindView(R.id.tabs_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_img_count)
    TextView tvImgCount;

    @BindView(R.id.tv_car_name)
    TextView tvCarName;

    /**
     * Filled only by DealerInfoObserver, together with tvAddress, when the dealer load returns
     * status 0; until then both keep their layout text.
     */
    @BindView(R.id.tv_dealer_name)
    TextView tvDealerName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.price)
    TextView price;

    /**
     * Second price display; populateDetails writes the same price text here as in price.
     */
    @BindView(R.id.tv_bt_price)
    TextView tvBtPrice;

    @BindView(R.id.tv_year)
    TextView tvYear;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    @BindView(R.id.tvIsOwner)
    TextView tvOwner;

    @BindView(R.id.tv_fuel_type)
    TextView tvFuelType;

    @BindView(R.id.tvTransmission)
    TextView tvTransmission;

    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.tvEngine)
    TextView tvEngine;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.error_tv)
    TextView tvError;

    /**
     * Hidden by showFeatures when no feature group has any entry.
     */
    @BindView(R.id.viewMore)
    View view;

    /**
     * Read by SaveClassifiedItemRunnable on the disk-IO thread and by the click handlers; null
     * until newInstance sets it or onViewCreated parses it back from the arguments.
     */
    public ClassifiedItem classifiedItem;
    private static final String ARG_CLASSIFIED_ITEM = "classifiedItem";

    /**
     * The item is kept in this public field and, as JSON, in the arguments Bundle, so a fragment
     * restored after recreation reads it back.
     */
    public static UCDetailFragment newInstance(ClassifiedItem classifiedItem) {
        UCDetailFragment fragment = new UCDetailFragment();
        fragment.classifiedItem = classifiedItem;
        Bundle args = new Bundle();
        // With the field set above, onViewCreated skips this JSON on first creation; the string is
        // parsed only when the fragment was rebuilt without its fields.
        args.putString(ARG_CLASSIFIED_ITEM, new Gson().toJson(classifiedItem));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_used_car_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first: it fills every @BindView field and wires the @OnClick handlers
        // that the setup in onViewCreated() uses.
        ButterKnife.bind(this, view);
        // The field is null after the system recreates the fragment, since only the arguments
        // survive; with no arguments the item stays null, and the setup below needs a non-null
        // item.
        if (classifiedItem == null && getArguments() != null) {
            classifiedItem = new Gson().fromJson(getArguments().getString(ARG_CLASSIFIED_ITEM), ClassifiedItem.class);
        }

        onViewCreated();
    }

    /**
     * Holds all setup after binding and item restore; protected, so a subclass can override it,
     * and called only from onViewCreated(View, Bundle).
     */
    protected void onViewCreated() {

        // The cast requires an AppCompatActivity host with a support action bar; the title is
        // brand and model joined by one space.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(classifiedItem.getBrand() + " " + classifiedItem.getModel());

        // lastSeenTime, which orders the recently viewed cars, is set before the save is queued
        // on the disk-IO executor. The save returns at once; the UI steps below do not wait for it.
        classifiedItem.setLastSeenTime(System.currentTimeMillis());
        saveClassifiedItem();
        populateDetails();

        // Both loads observe with the fragment's view lifecycle owner, so their observers stop
        // receiving updates once the view is destroyed.
        loadDealerInfo(classifiedItem.getUserName());
        loadSimilarCars(classifiedItem.getBrandKey(), classifiedItem.getModelKey());

        showFeatures(classifiedItem.getParams());
    }

    /**
     * If any group has at least one feature, the map and the fixed group order go to
     * FeaturesAdapter; otherwise viewMore is hidden and the list gets no adapter.
     * featureCategories always supplies all nine names, including any that have no key in the map.
     */
    private void showFeatures(Params params) {

        HashMap<String, List<FeaturesAdapter.Feature>> features = buildFeatureMap(params);

        if (!allFeaturesEmpty(features)) {
            List<String> categories = featureCategories();
            FeaturesAdapter adapter = new FeaturesAdapter(features, categories);
            expandableListView.setAdapter(adapter);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Returns false at the first non-empty list, and true when all lists are empty or the map has
     * no keys. Lists are never null here, because buildFeatureMap only puts lists it created or
     * fetched.
     */
    private static boolean allFeaturesEmpty(HashMap<String, List<FeaturesAdapter.Feature>> features) {
        for(String key: features.keySet()) {
            if (features.get(key).size() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Display order of the groups; each name must match exactly the key string used for that group
     * in buildFeatureMap.
     */
    private static List<String> featureCategories() {
        List<String> categories = new ArrayList<>();
        categories.add("Safety");
        categories.add("Interior");
        categories.add("Comfort");
        categories.add("Instrumentation");
        categories.add("Body");
        categories.add("Engine");
        categories.add("Transmission");
        categories.add("Tyres");
        categories.add("Dimensions And Weights");
        return categories;
    }

    // Groups the list-valued getters of Params into feature categories by method name prefix
    private static HashMap<String, List<FeaturesAdapter.Feature>> buildFeatureMap(Params param) {
        HashMap<String, List<FeaturesAdapter.Feature>> features = new HashMap<>();
        // getMethods returns every public method, inherited ones included, in no guaranteed order,
        // so the order of features inside a group can differ between runtimes.
        final Method[] methods = Params.class.getMethods();

        for (Method method : methods) {
            // Safety Features
            if (method.getName().contains("getFeaturesSafety")) {
                try {
                    List lst = (List) method.invoke(param);
                    List<FeaturesAdapter.Feature> list = features.get("Safety");
                    if (list == null) list = new ArrayList<>();

                    // A two-element list gives its own title and value; a one-element list gives
                    // only the value, and the title is the method name minus the prefix, e.g.
                    // getFeaturesSafetyAirbags returning ["Yes"] becomes Feature("Airbags",
                    // "Yes"). Null or any other size adds nothing.
                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getFeaturesSafety", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }
                    // The key is put even when nothing was added, so a group with a matching
                    // getter appears with a possibly empty list; every group except Interior does
                    // this unless invoke fails.
                    features.put("Safety", list);
                } catch (IllegalAccessException | InvocationTargetException e) { e.printStackTrace(); }

                continue;
            }

            // Interior Features
            if (method.getName().contains("getFeaturesInterior")) {
                try {
                    List lst = (List) method.invoke(param);
                    // Only Interior skips the put on a null result, so its key is absent unless at
                    // least one Interior getter returns a non-null list.
                    if (lst == null) continue;

                    List<FeaturesAdapter.Feature> list = features.get("Interior");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getFeaturesInterior", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }
                    features.put("Interior", list);
                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }

                continue;
            }

            // Comfort Features
            if (method.getName().contains("getFeaturesComfort")) {
                try {
                    List lst = (List) method.invoke(param);
                    List<FeaturesAdapter.Feature> list = features.get("Comfort");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getFeaturesComfort", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }
                    features.put("Comfort", list);
                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }

                continue;
            }


            // Instrumentation Features
            if (method.getName().contains("getFeaturesInstrumentation")) {
                try {
                    List lst = (List) method.invoke(param);

                    List<FeaturesAdapter.Feature> list = features.get("Instrumentation");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getFeaturesInstrumentation", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }
                    features.put("Instrumentation", list);
                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }

                continue;
            }

            // Body Features
            if (method.getName().contains("getSpecificationBody")) {
                try {
                    List lst = (List) method.invoke(param);

                    List<FeaturesAdapter.Feature> list = features.get("Body");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getSpecificationBody", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }
                    features.put("Body", list);
                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }

                continue;
            }

            // Engine Features
            if (method.getName().contains("getSpecificationEngine")) {
                try {
                    List lst = (List) method.invoke(param);

                    List<FeaturesAdapter.Feature> list = features.get("Engine");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getSpecificationEngine", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }
                    features.put("Engine", list);
                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }

                continue;
            }

            // Transmission Features
            if (method.getName().contains("getSpecificationTransmission")) {
                try {
                    List lst = (List) method.invoke(param);
                    List<FeaturesAdapter.Feature> list = features.get("Transmission");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getSpecificationTransmission", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }
                    features.put("Transmission", list);
                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }

                continue;
            }

            // Tyres Features
            if (method.getName().contains("getSpecificationTyres")) {
                try {
                    List lst = (List) method.invoke(param);
                    List<FeaturesAdapter.Feature> list = features.get("Tyres");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getSpecificationTyres", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }

                    features.put("Tyres", list);

                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }

                continue;
            }

            // Dimensions Features
            if (method.getName().contains("getDimensionsAndWeigths")) {
                try {
                    List lst = (List) method.invoke(param);

                    List<FeaturesAdapter.Feature> list = features.get("Dimensions And Weights");
                    if (list == null) list = new ArrayList<>();

                    if (lst != null && lst.size() == 2)
                        list.add(new FeaturesAdapter.Feature((String)lst.get(0), (String)lst.get(1)));
                    else if (lst != null && lst.size() == 1) {
                        String title = new String(method.getName());
                        title = title.replace("getDimensionsAndWeigths", "");
                        list.add(new FeaturesAdapter.Feature(title, (String)lst.get(0)));
                    }

                    features.put("Dimensions And Weights", list);

                } catch (IllegalAccessException e) { } catch (InvocationTargetException e) { }
            }
        }

        // Only groups with at least one matching getter have a key, so the map can hold fewer than
        // nine entries, or none.
        return features;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this screen reports the screen name again.
        AnalyticsManager.getInstance().sendScreenName("Used Cars Model Detail Screen");
    }

    private void saveClassifiedItem() {
        // The runnable reads classifiedItem when it runs, after onViewCreated has already set
        // lastSeenTime.
        MainExecutor.getMainExecutor().getDiskIO().execute(new SaveClassifiedItemRunnable(this));
    }

    /**
     * String.format uses the device's default locale, so digit shapes follow it; the lint warning
     * about that is suppressed.
     */
    @SuppressLint("DefaultLocale")
    private void populateDetails() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // 15 dp converted to pixels for the current density.
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(Utils.dpToPx(15)));

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, classifiedItem.getImages(), (byte) 0);
        viewPager.setAdapter(imagePagerAdapter);
        // With a null image list the count text keeps its layout value; the adapter still receives
        // the null list.
        if (classifiedItem.getImages() != null)
            tvImgCount.setText(String.format("%d", classifiedItem.getImages().size()));

        tvCarName.setText(String.format("%s %s %s", classifiedItem.getBrand(),
                classifiedItem.getModel(),
                classifiedItem.getVariant()));

        price.setText(String.format("%d Rs", classifiedItem.getPrice()));

        // Above 100000 the price shows in lakh as a float quotient, e.g. 450000 gives "4.5 Lakh"
        // and 125000 gives "1.25 Lakh"; exactly 100000 takes the rupee branch as "100000 Rs".
        if (classifiedItem.getPrice() > 100000) {
            price.setText(classifiedItem.getPrice() / (float)100000 + " Lakh");
            tvBtPrice.setText(classifiedItem.getPrice() / (float)100000 + " Lakh");
        } else {
            price.setText(classifiedItem.getPrice() + " Rs");
            tvBtPrice.setText(classifiedItem.getPrice() + " Rs");
        }
        // Owner count and km driven are formatted with %d, so their getters must return integral
        // types.
        tvOwner.setText(String.format("%d", classifiedItem.getOwners()));
        tvLocation.setText(classifiedItem.getCity());
        tvDistance.setText(String.format("%d",classifiedItem.getKmDriven()));
        tvEngine.setText(classifiedItem.getEngine());
        tvFuelType.setText(classifiedItem.getFuelType());
        tvTransmission.setText(classifiedItem.getTransmission());
        // Joining with "" passes a CharSequence, so setText never gets an int, which it would read
        // as a string resource id.
        tvYear.setText(classifiedItem.getYear() + "");
    }

    /**
     * The ViewModel is scoped to this fragment by ViewModelProviders.of(this); a new
     * SimilarCarsObserver is registered on each view creation.
     */
    private void loadSimilarCars(final String brandKey, final String modelKey) {
        ViewModelProviders.of(this).get(UCDetailViewModel.class).getSimilarCars(brandKey, modelKey).observe(getViewLifecycleOwner(), new SimilarCarsObserver(this));
    }

    /**
     * userName comes from the item and must not be null; the result is observed the same way as
     * the similar cars.
     */
    private void loadDealerInfo(@NonNull String userName) {
        ViewModelProviders.of(this).get(DealerInfoViewModel.class).getUser(userName).observe(getViewLifecycleOwner(), new DealerInfoObserver(this));
    }

    @OnClick(R.id.btnLeft)
    public void onLeftClick() {
        // On the first page the click does nothing, so the index never drops below 0.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.btnRight)
    public void onRightClick() {
        // The cast expects the ImagePagerAdapter set in populateDetails; with no adapter, or on
        // the last page, nothing happens, e.g. with 3 images at index 2 the check 2 < 2 fails.
        ImagePagerAdapter adapter = (ImagePagerAdapter) viewPager.getAdapter();
        if (adapter != null && viewPager.getCurrentItem() < adapter.getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Both contact buttons share this handler: it logs an event labeled with brand and model, then
     * opens the dealer flow with the user name, that label, the object id as text, the guid and
     * the fixed string "1".
     */
    @OnClick({R.id.contact_dealer_bottom, R.id.contact_dealer_top})
    public void onContactDealerClicked() {
        AnalyticsManager.getInstance().sendEvent("Used Cars Model Detail Screen",
                "Contact Dealer Main",
                classifiedItem.getBrand()+" "+classifiedItem.getModel());

        Navigator.toFetchDealersInfo(getActivity(), classifiedItem.getUserName(),
                classifiedItem.getBrand()+" "+classifiedItem.getModel(),
                ""+classifiedItem.getObjectId(),
                classifiedItem.getGuid(),"1");
    }

    @OnClick(R.id.layout_component_1)
    public void onReportProblem(){
        AnalyticsManager.getInstance().sendEvent("Used Cars Model Detail Screen",
                "Report Problem",
                classifiedItem.getBrand()+" "+classifiedItem.getModel());

        UCReportProblem ucReportProblem = new UCReportProblem();
        // getActivity() must be non-null, so this works only while the fragment is attached; the
        // dialog is shown under the tag "UCReport".
        ucReportProblem.show(getActivity().getSupportFragmentManager(),"UCReport");
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its fragment; the constructor's
     * ButterKnife.bind fills the public fields below through
     * UCDetailFragment$SimilarCarViewHolder_ViewBinding.
     */
    public class SimilarCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail)
        public ImageView ivThumbNail;

        /**
         * Shares the id tv_car_name with the fragment's field, but lookups run inside itemView, so
         * the two never collide.
         */
        @BindView(R.id.tv_car_name)
        public TextView tvCarName;

        @BindView(R.id.price)
        public TextView price;

        @BindView(R.id.tv_year)
        public TextView tvYear;

        @BindView(R.id.tv_km)
        public TextView tvKm;
        @BindView(R.id.tv_similar_fuel_type)
        public TextView tvFuelType;

        @BindView(R.id.tvLocation)
        public TextView tvLocation;

        @BindView(R.id.tv_contact_dealer)
        public TextView tvContactDealer;

        public SimilarCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
