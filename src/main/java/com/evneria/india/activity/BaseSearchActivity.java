package com.evneria.india.activity;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.event.ErrorApiEvent;

import de.greenrobot.event.EventBus;

/**
 * Default class for handling Search events
 *
 */

public abstract class BaseSearchActivity extends BaseActivity {

    /**
     * {@link SearchView} reference from query
     */
    protected SearchView mSearchView;

    /**
     * Text query obtained from the search button intent
     */
    protected String query;

    /**
     * All five views are required here, including R.id.container, which is optional in the
     * parallax layout.
     */
    @BindView(R.id.base_search_wrapper)
    LinearLayout baseWrapper;

    @BindView(R.id.container)
    FrameLayout fragmentWrapper;

    @BindView(R.id.progress_wrapper)
    FrameLayout progressWrapper;

    @BindView(R.id.progress_img)
    ProgressBar progressBar;

    @BindView(R.id.nothing_found)
    TextView noResultTextView;

    public static Intent getCallingIntent( Context context,  Bundle bundle) {
        Intent intent = new Intent(context, BaseSearchActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout from getLayoutResourceId must contain every bound id.
        setContentView(getLayoutResourceId());
        ButterKnife.bind(this);

        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY);
    }

    protected int getLayoutResourceId() {
        return R.layout.base_search_activity;
    }

    @Override
    protected void onNewIntent( Intent intent) {
        // Only intents delivered to an existing instance are handled; the launching intent is not
        // passed through here, and getIntent() keeps returning the original.
        handleSearchIntent(intent);
    }

    private void handleSearchIntent( Intent intent) {
        // Intents other than ACTION_SEARCH are ignored.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            //trim query
            if (!TextUtils.isEmpty(query)) {
                query = query.trim();
            }
            // A null message shows the spinner, then page 0 is requested as a fresh search rather
            // than load-more.
            showProgress(true, null);

            //make api call
            requestSearch(0, false);
        }
    }

    /**
     * EventBus method for notifying the activities of events posted on the event bus
     *
     * @param event is the {@link ErrorApiEvent} that is being posted
     */
    @SuppressWarnings("unused")
    public void onEvent( final ErrorApiEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // With a message, showProgress hides the results and the spinner and shows the no-result
        // text.
        showProgress(true, getString(R.string.search_no_result));
        Snackbar.make(baseWrapper, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // The base implementation is not called, and returning true keeps the menu shown.
        setToolBarSearch(menu);
        return true;
    }

    /**
     * Sets the search menu item
     */
    protected void setToolBarSearch( Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
         final MenuItem item = menu.findItem(R.id.search_menu_item);
        mSearchView = (SearchView) item.getActionView();

        // Expand the search view
        mSearchView.setIconified(false);

        // Get the searchable configuration of this activity
        // Assumes current activity is the searchable activity
        ComponentName cn = getComponentName();
        // Without a SearchManager the view gets null searchable info.
        SearchableInfo searchableInfo = searchManager != null ? searchManager.getSearchableInfo(cn) : null;
        mSearchView.setSearchableInfo(searchableInfo);
        mSearchView.setQueryHint(getQueryHint());

        // Set Search icon background
        mSearchView.findViewById(R.id.search_mag_icon).setBackground(getResources().getDrawable(R.drawable.search_icon_search_toolbar_background));

       // search_src_text, search_mag_icon and search_close_btn are internal appcompat SearchView
       // ids; the casts fail if those views differ.
       SearchView.SearchAutoComplete autoComplete=(SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        autoComplete.setHintTextColor(getResources().getColor(android.R.color.white));


        // Restores the current query when the menu is rebuilt; false means no new submit.
        if (!TextUtils.isEmpty(query)) {
            mSearchView.setQuery(query, false);
        }

        ImageView cancelIcon = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( final View v) {
                // Looks up the text field through the activity, not through mSearchView.
                EditText editText = (EditText) findViewById(R.id.search_src_text);
                //If the search text is empty, collapse the search view. Otherwise clear the text and search again
                if (TextUtils.isEmpty(editText.getText())) {
                    mSearchView.onActionViewCollapsed();
                    item.collapseActionView();
                } else {
                    // Only the view text is cleared; the query field keeps its previous value.
                    editText.setText("");
                    mSearchView.setQuery("", false);
                    showProgress(true, null);
                    //make api call
                    requestSearch(0, false);
                }
            }
        });
    }

    /**
     * Defines the hint for searchable activity
     *
     * @return the hint text
     */
    protected abstract String getQueryHint();

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        boolean isItemSelected = false;
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            isItemSelected = true;
        } else {
            isItemSelected = super.onOptionsItemSelected(item);
        }

        return isItemSelected;
    }

    /**
     * Shows the progress of the search view
     */
    public void showProgress(boolean show, String message) {
        // Showing progress removes the results container from the layout entirely.
        fragmentWrapper.setVisibility(show ? View.GONE : View.VISIBLE);
        progressWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        // The text is set to message in both branches, so hiding it with a null message also
        // clears the old text.
        if (show && !TextUtils.isEmpty(message)) {
            progressBar.setVisibility(View.GONE);
            noResultTextView.setVisibility(View.VISIBLE);
            noResultTextView.setText(message);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            noResultTextView.setVisibility(View.GONE);
            noResultTextView.setText(message);
        }
    }

    /**
     * Abstract method to be defined in the subclasses that will handle the API call to search
     *
     * @param page           is the page of results to request
     * @param isFromLoadMore defines if the request loads more results
     */
    protected abstract void requestSearch(int page, boolean isFromLoadMore);
}
