/*
 * Reuses the detail screen's layout and fragment hosting, but shows a recommended-car fragment
 * built from the "guid" intent extra.
 */
package com.evneria.india.activity.uc;

import android.support.v4.app.Fragment;

import com.evneria.india.fragment.uc.detail.RecommendedCarFragment;

public class SimilarCarsActivity extends UCDetailActivity {

    @Override
    protected Fragment getFragment() {
        String guid = getIntent().getStringExtra("guid");
        return RecommendedCarFragment.newInstance(guid);
    }
}
