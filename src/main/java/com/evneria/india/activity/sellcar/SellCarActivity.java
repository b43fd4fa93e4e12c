/*
 * Hosts a three-step sell flow that swaps fragments in one content panel: schedule inspection,
 * confirm, then the final meeting details. Fragments move the flow on through the
 * ISellCarNavigation calls. Each step updates the step indicator, the header image and the title
 * or message areas. Only the meeting step sets meetingDetailsShown, which is saved across
 * recreation and shows the done menu item. Back from confirm returns to scheduling; from any other
 * step it closes the activity without a transition.
 */
package com.evneria.india.activity.sellcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.sellcar.ConfirmFragment;
import com.evneria.india.fragment.sellcar.FinalSellFragment;
import com.evneria.india.fragment.sellcar.ScheduleInspectionFragment;
import com.evneria.india.interfaces.ISellCarNavigation;
import com.evneria.india.interfaces.NestedScrollViewListener;
import com.evneria.india.model.SellCarModel;
import com.evneria.india.model.User;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.DoneActionProvider;
import com.evneria.india.util.Utils;
import com.evneria.india.views.CustomNestedScrollView;
import com.evneria.india.views.FakeIndicatorView;

import java.util.Formatter;

public class SellCarActivity extends BaseActivity implements ISellCarNavigation {

    public static final String SELL_CAR_KEY = "sell_car_key";

    private static final String MEETING_DETAILS_SHOWN_KEY = "meeting_details_shown_key";

    /**
     * True once the meeting step is shown. It sets the done item's visibility and tells onCreate
     * how to rebuild the UI after recreation.
     */
    private boolean meetingDetailsShown;

    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;

    @BindView(R.id.scroll)
    CustomNestedScrollView mScroll;

    @BindView(R.id.header_image)
    ImageView mHeaderImage;

    @BindView(R.id.controls_layout)
    LinearLayout mControlsLayout;

    @BindView(R.id.how_it_works_wrapper)
    LinearLayout mHowItWorksWrapper;

    @BindView(R.id.help_line_wrapper)
    LinearLayout mHelpLineWrapper;

    @BindView(R.id.indicator)
    FakeIndicatorView mIndicator;

    @BindView(R.id.message_layout)
    LinearLayout mMessageLayout;

    @BindView(R.id.message_header)
    TextView mMessageHeader;

    /**
     * The model is passed under SELL_CAR_KEY. Opening without animation matches the finish() in
     * onBackPressed, which also turns off the closing transition.
     */
    public static Intent getCallingIntent(Activity activity, SellCarModel model) {
        Intent intent = new Intent(activity, SellCarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(SELL_CAR_KEY, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_car_layout);
        ButterKnife.bind(this);

        updateToolbar(0, getString(R.string.schedule_inspection), 0);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the fragment that was showing.
        if (savedInstanceState == null) {
            replaceFragment(ScheduleInspectionFragment.newInstance(), false, R.id.contentPanel);
        }
        // Sets the defaults for the first step. The block below changes them when the activity is
        // recreated on a later step.
        mIndicator.setSelectedItem(1);
        mHeaderImage.setImageResource(R.drawable.schedule);

        setupScrollListener();
        setupHelpButtons();

        // View state is rebuilt from the defaults above, so the saved step has to be applied
        // again. The meeting step is checked first. Otherwise an added ConfirmFragment, found by
        // its class name as tag, means the user was on the confirm step.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(MEETING_DETAILS_SHOWN_KEY)) {
                mIndicator.moveNext();
                mControlsLayout.setScaleY(0);
                meetingDetailsShown = true;
                mTitleLayout.setVisibility(View.GONE);
                showMeetingMessage();
                mHeaderImage.setImageResource(R.drawable.location);
            } else if (getSupportFragmentManager().findFragmentByTag(ConfirmFragment.class.getName()) != null && getSupportFragmentManager().findFragmentByTag(ConfirmFragment.class.getName()).isAdded()) {
                mIndicator.moveNext();
                mHeaderImage.setImageResource(R.drawable.calling);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(MEETING_DETAILS_SHOWN_KEY, meetingDetailsShown);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        DoneActionProvider doneActionProvider = (DoneActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.done));
        // The done item routes through onBackPressed, so it follows the same step-aware exit as
        // the system back key.
        doneActionProvider.setOnMenuItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Item 0 is the done item inflated from done_menu. navigateToMeetingDetails calls
        // invalidateOptionsMenu so that this check runs again.
        menu.getItem(0).setVisible(meetingDetailsShown);
        return super.onPrepareOptionsMenu(menu);
    }

    private void setupScrollListener() {
        mScroll.setScrollViewListener(new NestedScrollViewListener() {
            @Override
            public void onScrollChanged(CustomNestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                // The controls show only at the very top: y = 0 makes them visible, and y = 12
                // hides them. INVISIBLE keeps their space, so the layout does not shift.
                mControlsLayout.setVisibility(y == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    private void setupHelpButtons() {
        mHowItWorksWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToTutorial(SellCarActivity.this);
            }
        });

        mHelpLineWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the help-line number stored in the help_line_phone string resource.
                Utils.callNumber(SellCarActivity.this, getString(R.string.help_line_phone));
            }
        });
    }

    @Override
    public void navigateToConfirm() {
        mHeaderImage.setImageResource(R.drawable.calling);
        mIndicator.moveNext();
        // This fragment goes onto the back stack (true), so super.onBackPressed in onBackPressed
        // can return to the schedule fragment.
        replaceFragment(ConfirmFragment.newInstance(), true, R.id.contentPanel);
    }

    @Override
    public void navigateToMeetingDetails() {
        // A scale of 0 keeps the controls hidden even when the scroll listener sets them VISIBLE
        // again at y = 0.
        mControlsLayout.setScaleY(0);
        meetingDetailsShown = true;
        invalidateOptionsMenu();
        mTitleLayout.setVisibility(View.GONE);
        showMeetingMessage();
        mHeaderImage.setImageResource(R.drawable.location);
        // This fragment is not added to the back stack (false).
        replaceFragment(FinalSellFragment.newInstance(), false, R.id.contentPanel);
    }

    private void showMeetingMessage() {
        mMessageLayout.setVisibility(View.VISIBLE);
        User user = App.dataManager.getUser();
        Formatter formatter = new Formatter();
        // java.util.Formatter fills the placeholder in the congratulations_text format string with
        // the user's name.
        mMessageHeader.setText(formatter.format(getString(R.string.congratulations_text), user.getName()).toString());
    }

    @Override
    public void onBackPressed() {
        // A back press on the confirm step reverses that step's indicator and header changes
        // before the back stack is popped. On any other step the activity finishes with no
        // transition.
        if (getSupportFragmentManager().findFragmentByTag(ConfirmFragment.class.getName()) != null && getSupportFragmentManager().findFragmentByTag(ConfirmFragment.class.getName()).isAdded()) {
            mIndicator.moveBack();
            mHeaderImage.setImageResource(R.drawable.schedule);
            super.onBackPressed();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
