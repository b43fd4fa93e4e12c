/*
 * Shows one of three insurance help pages inside a scroll container, chosen by an int extra set
 * through getCallingIntent. The only action is the back button, which finishes the activity.
 */
package com.evneria.india.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;

public class InsuranceHelpActivity extends AppCompatActivity {

    @BindView(R.id.main_scroll_container)
    public ScrollView mMainScrollContainer;

    /**
     * Page type values passed to getCallingIntent and matched in showPage.
     */
    public static final int WHY_EVNERIA = 1;
    public static final int FAQ = 2;
    public static final int HOW_IT_WORKS = 3;

    private int pageType;

    public static Intent getCallingIntent(Context context, int pageType) {
        Intent callerIntent = new Intent(context, InsuranceHelpActivity.class);
        callerIntent.putExtra("insurance_help_page_type", pageType);
        return callerIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_help_activity);
        ButterKnife.bind(this);

        // When the extra is missing, the activity falls back to the "why" page.
        pageType = getIntent().getIntExtra("insurance_help_page_type", WHY_EVNERIA);

        showPage();
    }

    private void showPage() {
        LayoutInflater inflater = getLayoutInflater();
        int layout = -1;
        switch (pageType) {
            case WHY_EVNERIA:
                layout = R.layout.insurance_help_why_evneria_page;
                break;
            case FAQ:
                layout = R.layout.insurance_help_faq_page;
                break;
            case HOW_IT_WORKS:
                layout = R.layout.insurance_help_how_it_works_page;
                break;
        }

        // Inflates the chosen page and attaches it as a child of the ScrollView. A ScrollView
        // holds only one direct child, so showPage must run only once per activity.
        inflater.inflate(layout, mMainScrollContainer, true);
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
