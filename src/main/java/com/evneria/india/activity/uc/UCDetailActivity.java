/*
 * Hosts one fragment in the detail layout; subclasses choose which fragment by overriding the
 * factory method that onCreate calls.
 */
package com.evneria.india.activity.uc;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.uc.detail.UCDetailFragment;

public class UCDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_detail);

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.two_pane_content, getFragment())
                .commit();
    }

    protected Fragment getFragment() {
        return UCDetailFragment.newInstance(App.dataManager.getClassifiedItem1());
    }
}
