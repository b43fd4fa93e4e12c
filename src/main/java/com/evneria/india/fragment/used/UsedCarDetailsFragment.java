package com.evneria.india.fragment.used;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.R;
import com.evneria.india.adapter.UsedCarDetailsAdapter;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.ISellerDialog;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantDescriptionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of a used car: the header with its photos and the contact-seller button. The host
 * activity is the ISellerDialog the button talks to, and it hands the car in through setData.
 */
public class UsedCarDetailsFragment extends BaseFragment {

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used_car_details, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.used_car_details_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        return view;
    }

    /**
     * Row 0 of the description list is the header; the car's details have no rows of their own.
     */
    public void setData(ModelExtended model) {
        List<VariantDescriptionItem> description = new ArrayList<>();
        description.add(new VariantDescriptionItem(0, model.getBrandName() + " " + model.getComplectName(), null));
        recyclerView.setAdapter(new UsedCarDetailsAdapter(activity, description, model, (ISellerDialog) activity));
    }
}
