/*
 * Hosts the used-car filter screen by adding the used-car filter list fragment, passing the
 * quick-link position and shared-element flag from the launching intent.
 */
package com.evneria.india.fragment.uc.search;

import com.evneria.india.R;
import com.evneria.india.activity.filters.FilterActivity;

public class UCFilterActivity extends FilterActivity {

    @Override
    protected void addFragment() {
        fragment = (UCFilterSelectFragment) UCFilterSelectFragment.addFragment(getSupportFragmentManager(), R.id.content, filters, selections, filterMap, getIntent().getIntExtra("evneria:quick:link", -1), getIntent().getBooleanExtra("evneria:shared:anim", false));
    }
}
