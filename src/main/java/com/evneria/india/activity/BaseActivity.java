package com.evneria.india.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.event.BaseEvent;
import com.evneria.india.interfaces.IToolbarHolder;
import com.evneria.india.navigation.Navigator;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Base activity providing toolbar setup, event bus registration, app indexing, snackbar and keyboard helpers.
 */
public class BaseActivity extends AppCompatActivity implements IToolbarHolder {

    /**
     * Returns null until setContentView finds a view with id R.id.toolbar, and stays null for
     * layouts that have none.
     */
    public Toolbar getmToolbar() {
        return mToolbar;
    }

    /**
     * Default toolbar
     */
    protected Toolbar mToolbar;

    /**
     * {@link Handler} to be used in the activities
     */
    protected Handler handler;

    /**
     * Google App Index client to be used in the activities
     */
    protected GoogleApiClient mClient;

    /**
     * Url to be used in app indexing
     */
    protected Uri mUrl;
    /**
     * Title for app indexing
     */
    protected String mTitle;

    /**
     * Description for app indexing
     */
    protected String mDescription;

    /**
     * Flag for tracking if activity is destroyed (Boolean.TRUE) or not (Boolean.FALSE)
     */
    private boolean activityDestroyed = false;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate and before the indexing client, handler and tracker are
        // created; the rest of onCreate runs whatever it decides.
        restartAppIfNeeded();
        // Create a GoogleApiClient with access to App Indexing
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // Defaults for getAction(). Subclasses may overwrite these three fields, but getAction()
        // reads them again at onStop, so changing them after onStart makes end() describe a
        // different Thing than start().
        mUrl = Uri.parse("https://app.example//");
        mTitle = getString(R.string.app_not_found);
        mDescription = getString(R.string.app_index_description);
        // Set override animations for directional navigation
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
        // Created on the thread running onCreate, so the delayed sticky-event removals below run
        // there.
        handler = new Handler();
        //create or retrieve tracker for google analytics tracking
        mTracker = ((App) getApplication()).getDefaultTracker();

    }

    /**
     * Inflates and binds ButterKnife views and binds a toolbar to the Activity.
     *
     * @param layoutResId is the layout for the activity
     */
    @Override
    public void setContentView(int layoutResId) {
        // Order matters: the layout must be inflated before findViewById, and ButterKnife binds
        // last so it sees the final view tree.
        super.setContentView(layoutResId);

        // Default toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar get no support action bar, so setTitle below does nothing and
        // the color setters skip it.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sticky registration delivers any sticky event already posted at once, which is why
        // handlers remove the sticky events they consume.
        App.eventBus.registerSticky(this);
        mClient.connect();
        // Paired with end() in onStop; both take a freshly built Action from getAction().
        AppIndex.AppIndexApi.start(mClient, getAction());
    }

    /**
     * EventBus method for notifying the activities of events posted by {@link App#eventBus}
     *
     * @param event is the {@link BaseEvent} that is being posted
     */
    @SuppressWarnings("unused")
    public void onEvent(final BaseEvent event) {

    }

    @Override
    protected void onStop() {
        // Reverse of onStart: stop receiving events, end the indexing action while the client is
        // still connected, then disconnect, then super.
        App.eventBus.unregister(this);
        AppIndex.AppIndexApi.end(mClient, getAction());
        mClient.disconnect();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isItemSelected = false;
        // The Up arrow behaves exactly like Back, so it returns to the previous screen rather than
        // a declared parent.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            isItemSelected = true;
        } else {
            isItemSelected = super.onOptionsItemSelected(item);
        }

        return isItemSelected;
    }

    /**
     * Removes the sticky event of the given class from {@link App#eventBus} after a short delay, using {@link
     * Handler#postDelayed(Runnable, long)}
     *
     * @param event is the class of the sticky event to remove
     */
    public void removeStickyEvent(final Class<?> event) {
        // Removal happens 100 ms later, not now. Removing by class drops whatever sticky event of
        // that class is current when the runnable runs, including one posted during the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App.eventBus.removeStickyEvent(event);
            }
        }, 100);
    }

    /**
     * Removes the given sticky event from {@link App#eventBus} after a short delay, using {@link
     * Handler#postDelayed(Runnable, long)}
     *
     * @param event is the {@link BaseEvent} to remove
     * @param <T>   any class extending {@link BaseEvent}
     */
    protected <T extends BaseEvent> void removeStickyEvent(final T event) {
        // Removing by instance only drops the sticky event if it is still the one stored for its
        // class when the runnable runs 100 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App.eventBus.removeStickyEvent(event);
            }
        }, 100);
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
        super.finish();
    }

    /**
     * Method for swapping fragments inside {@link BaseActivity}
     *
     * @param pFragment      is the fragment which has to be replaced
     * @param pAddToBackStack will add a back stack entry if set to true
     * @param containerId    is the id of the container view
     */
    protected Fragment replaceFragment(final Fragment pFragment, final boolean pAddToBackStack, final int containerId) {
        // After onDestroy nothing is committed and the given fragment is returned unchanged.
        Fragment fragment = pFragment;
        // prevent execution if activity has been destroyed
        if (hasActivityDestroyed()) {
            return fragment;
        }

        // Runs even when no transaction follows.
        invalidateOptionsMenu();
        // The tag is the class name, so at most one fragment per class is tracked. If one is
        // already attached, pFragment is ignored and the existing instance is returned, so callers
        // must use the return value.
        String fragmentTag = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        Fragment localFragment = manager.findFragmentByTag(fragmentTag);
        if (localFragment == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).replace(containerId, pFragment,
                                                                                         fragmentTag);

            if (pAddToBackStack) {
                // The back stack entry is named by the same tag, so it can be popped by class
                // name.
                transaction.addToBackStack(fragmentTag);
            }

            // commit() is asynchronous; findFragmentByTag only sees this fragment once the
            // transaction has executed.
            transaction.commit();
        } else if (manager.findFragmentByTag(fragmentTag) != null) {
            fragment = manager.findFragmentByTag(fragmentTag);
        }

        return fragment;
    }

    @Override
    public void setTitle( String title) {
        // Does nothing when no support action bar was set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setTitleColor(@ColorInt final int color) {
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(color);
        }
    }

    @Override
    public void setColor(@ColorInt int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }

    @Override
    public void updateToolbar(@ColorInt final int color,  final String title) {
        // Title first, then background; the three-argument overload adds the title text color
        // afterwards.
        setTitle(title);
        setColor(color);
    }

    @Override
    public void updateToolbar(@ColorInt final int color,  final String title,
                               @ColorInt final int
            textColor) {
        updateToolbar(color, title);
        setTitleColor(textColor);
    }

    /**
     * Method for displaying a snackbar
     *
     * @param message    is the message to be displayed
     * @param actionHint is the action text for the snackbar
     * @param onClick    is the interface to be called on click
     * @param color      is the color for the snackbar
     * @param duration   while which the snackbar should be displayed
     */
    public void showSnackbar(final String message,  final String actionHint, final View.OnClickListener onClick, final int
            color, final int duration) {
        // Every overload ends here, anchored on the activity's content view so no
        // CoordinatorLayout is needed.
        App.showSnackbar(findViewById(android.R.id.content), message, actionHint, onClick, color, duration);
    }

    /**
     * Method for displaying a snackbar
     *
     * @param message    is the message to be displayed
     * @param actionHint is the action text for the snackbar
     * @param onClick    is the interface to be called on click
     */
    public void showSnackbar(final String message, final String actionHint, final View.OnClickListener onClick) {
        showSnackbar(message, actionHint, onClick, getResources().getColor(R.color.colorPrimary),
                     Snackbar.LENGTH_LONG);
    }

    /**
     * Method for displaying a snackbar
     *
     * @param message    is the message to be displayed
     * @param actionHint is the action text for the snackbar
     * @param onClick    is the interface to be called on click
     * @param duration   while which the snackbar should be displayed
     */
    public void showSnackbar(final String message, final String actionHint, final View.OnClickListener onClick, final int duration) {
        showSnackbar(message, actionHint, onClick, getResources().getColor(R.color.colorPrimary), duration);
    }

    /**
     * Method for displaying a snackbar
     *
     * @param message  is the message to be displayed
     * @param duration while which the snackbar should be displayed
     */
    public void showSnackbar(final String message, final int duration) {
        // Passes no action, no listener and color 0 instead of colorPrimary.
        showSnackbar(message, null, null, 0, duration);
    }

    /**
     * Method for displaying a snackbar. Uses defaults from the class [duration: Snackbar.LENGTH_LONG]
     *
     * @param message is the message to be displayed
     */
    public void showSnackbar(final String message) {
        showSnackbar(message, null, null, 0, Snackbar.LENGTH_LONG);
    }

    /**
     * Checks if brands are marked as saved but missing from the local data. If so, it clears the flag and
     * restarts the app from the dashboard
     */
    protected void restartAppIfNeeded() {
        if (showUpcomingCarsList()) {
            // The flag is cleared before navigating, so the next onCreate finds it false and does
            // not navigate again.
            App.spManager.setIsBrandsSaved(false);
            // restart from the dashboard
            Navigator.navigateToDashboard(this);
        }
    }

    /**
     * True only when the saved-brands flag is set but the brand list is null or empty. For
     * example, a true flag with 0 brands gives true, and a false flag gives false whatever the
     * list holds.
     */
    private static boolean showUpcomingCarsList() {

        return (App.dataManager.getBrands() == null
                || App.dataManager.getBrands().isEmpty())
                && App.spManager.isBrandsSaved();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume overwrites the stored context, so it always points at the most recently
        // resumed activity.
        App.setCurrentActivityContext(this);
        // Paired with onActivityPause in onPause.
        AppsFlyerLib.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppsFlyerLib.onActivityPause(this);
    }

    /**
     * Builds a new Thing and Action from the current title, description and URL on every call.
     */
    public Action getAction() {
        Thing thing = new Thing.Builder()
                .setName(mTitle)
                .setDescription(mDescription)
                .setUrl(mUrl)
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(thing)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * Google Analytics tracker of the application.
     */
    public Tracker mTracker;


    @Override
    protected void onDestroy() {
        // Set before super.onDestroy and never reset, so replaceFragment refuses all work from
        // here on.
        activityDestroyed = true;
        super.onDestroy();
    }

    protected boolean hasActivityDestroyed() {
        return activityDestroyed;
    }

    /**
     * To hide Keyboard
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view has focus.
        if (inputManager != null && getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                                 InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * To show keyboard
     */
    public void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null && inputManager != null) {
            // Flags 0 asks for an explicit show; without a focused view nothing happens.
            inputManager.showSoftInput(view, 0);
        }
    }

}
