/*
 * A frame layout that inflates a layout holding a view pager and gives that pager an adapter built
 * from this view and the supplied fragment manager. The constructor stores the model and a copy of
 * the variant list before initView runs, so both are already set when the adapter is created. The
 * static accessors return those stored values for a given facade.
 */
package com.evneria.india.views;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;

import java.util.ArrayList;
import java.util.List;

import unnamed.VariantsPagerAdapter;

public class VariantsComparisonFacade
        extends FrameLayout
{
    @BindView(R.id.variants_pager)
    ViewPager mVariantsPager;

    private ModelExtended model;
    private FragmentManager fragmentManager;
    private List<VariantExtended> variants;

    // Accessors used by the pager adapter
    public static List getVariants(VariantsComparisonFacade facade)
    {
        return facade.variants;
    }

    public static ModelExtended getModel(VariantsComparisonFacade facade)
    {
        return facade.model;
    }

    public VariantsComparisonFacade(Context context,
                                    FragmentManager fragmentManager,
                                    ModelExtended model,
                                    List<VariantExtended> variants)
    {
        super(context);

        this.fragmentManager = fragmentManager;
        this.model = model;
        // Copying the list keeps later changes to the caller's list from reaching this facade; a
        // null list throws NullPointerException here.
        this.variants = new ArrayList<>(variants);
        initView();
    }

    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.facade_variants_comparison, this, true);
        // Binding must come after inflation, because it looks up variants_pager among the inflated
        // children.
        ButterKnife.bind(this);

        mVariantsPager.setAdapter(new VariantsPagerAdapter(this, fragmentManager));
        // Stops the pager from clipping its pages to its padding area.
        mVariantsPager.setClipToPadding(false);
    }

}
