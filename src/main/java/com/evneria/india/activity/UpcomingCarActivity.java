/*
 * Shows the list of upcoming cars. onCreate sets the base layout and the title, then puts a new
 * UpcomingCarsListFragment into the container.
 */
package com.evneria.india.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment;

public class UpcomingCarActivity extends BaseActivity {

    private Fragment upcomingFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UpcomingCarActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);
        setTitle(getString(R.string.app_upcoming_cars_title));
        showUpcomingCarsList();
    }

    private void showUpcomingCarsList() {
        upcomingFragment = new UpcomingCarsListFragment();
        // The field holds whatever replaceFragment returns, not necessarily the instance created
        // on the line above.
        upcomingFragment = replaceFragment(upcomingFragment, false, R.id.fl_container);
    }
}
