/*
 * Shows a single news item, article or test drive under a collapsing parallax header. Launching
 * with a full News shows the header image and section title at once. Launching with only a key
 * leaves the header empty until requestNewsDetails (from NewsInterface) fetches the item and
 * setNews receives it through NewsCallback. setNews stores the item, redraws the header and hands
 * it to the NewsDetailsFragment. A ConnectionRestoredEvent re-fetches by key while nothing has
 * loaded. On Lollipop and later, the shared-element and enter transitions are configured before
 * super.onCreate.
 */
package com.evneria.india.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseParallaxActivity;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.fragment.news.NewsDetailsFragment;
import com.evneria.india.interfaces.NewsCallback;
import com.evneria.india.interfaces.NewsInterface;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.News;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailsActivity extends BaseParallaxActivity implements NewsCallback, NewsInterface {

    public static final String NEWS_MODEL_KEY = "NEWS_MODEL_KEY";
    public static final String NEWS_STRING_KEY = "NEWS_STRING_KEY";
    /**
     * Width-to-height ratio of the header. For example, a 1080 px wide screen gives 1080 / 2.66,
     * about 406 px high.
     */
    public static final double BACKDROP_PROPORTION = 2.66D; // image ratio
    private NewsDetailsFragment newsFragment;
    private String newsType;
    private String newsKey;
    /**
     * Set only by setNews. A launch with a full News never stores it here, because that object
     * stays local to onCreate.
     */
    private News news;


    /**
     * Builder for a full parcelled News; newsKey is then null, so the reconnect handler never
     * re-fetches.
     */
    public static Intent getCallingIntent(Activity activity, News src, String newsType) {
        Intent i = new Intent(activity, NewsDetailsActivity.class);
        i.putExtra(NEWS_MODEL_KEY, src);
        i.putExtra("news_type_key", newsType);
        return i;
    }

    /**
     * Key-only builder; the item has to be fetched before the header can show anything.
     */
    public static Intent getCallingIntent(Activity activity, String newsType, String key) {
        Intent i = new Intent(activity, NewsDetailsActivity.class);
        i.putExtra(NEWS_STRING_KEY, key);
        i.putExtra("news_type_key", newsType);
        return i;
    }

    /**
     * Overridden with an empty body, so this screen skips whatever the base class does in this
     * hook.
     */
    @Override
    protected void restartAppIfNeeded() {
        //do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because Window.requestFeature has to be called before
        // the window content is set.
        setupSharedTransitions();
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The shared-element transition pairs views by name, so the launching screen's view
            // must carry the same "offer" name.
            mBackDropImageView.setTransitionName("offer");
        }

        newsType = getIntent().getStringExtra("news_type_key");


        News src = getIntent().getParcelableExtra(NEWS_MODEL_KEY);
        newsKey = getIntent().getStringExtra(NEWS_STRING_KEY);
        mShadowImageView.setVisibility(View.GONE);
        // Sizes the backdrop before the header image is loaded into it.
        adjustBackDropHeight();

        // With a key-only launch, src is null and this call draws nothing.
        showNewsHeader(newsType, src);
        mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.TextView_TransparentExpandedText);
        newsFragment = new NewsDetailsFragment();
        newsFragment = (NewsDetailsFragment) replaceFragment(newsFragment, false, R.id.fragment_content);

        // The share URL uses the key from whichever extra was supplied.
        mUrl = Uri.parse("https://cars.example//" + "news/" + ((src == null) ? newsKey : src.getKey()));
        mTitle = getString(R.string.news_details_title);
        mDescription = getString(R.string.news_details_title);
        // The headline is added to the description only when a full News was passed in.
        if (src != null) {
            mDescription = mTitle + ". " + src.getTitle();
        }
    }

    private void setupSharedTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = NewsDetailsActivity.this.getWindow();
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            TransitionSet sharedSet = new TransitionSet();
            // The shared element animates its bounds, transform, image matrix and clip bounds
            // together over 300 ms.
            sharedSet.addTransition(new ChangeBounds())
                    .addTransition(new ChangeTransform())
                    .addTransition(new ChangeImageTransform())
                    .addTransition(new ChangeClipBounds());
            sharedSet.setDuration(300L);

            TransitionSet enterSet = new TransitionSet();
            // Content slides up from the bottom after a 50 ms delay, over 400 ms, while fading in.
            // The toolbar's children, the app bar and the status and navigation bar backgrounds
            // are excluded so they do not slide.
            Slide slide = new Slide(Gravity.BOTTOM);
            slide.excludeChildren(mToolbar, true);
            slide.setStartDelay(50L)
                    .setDuration(400L)
                    .setInterpolator(new FastOutSlowInInterpolator());
            slide.excludeTarget(R.id.appbar, true);
            slide.excludeTarget(android.R.id.statusBarBackground, true);
            slide.excludeTarget(android.R.id.navigationBarBackground, true);
            enterSet.addTransition(slide).addTransition(new Fade());
            window.setEnterTransition(enterSet);
            window.setSharedElementEnterTransition(sharedSet);
        }
    }

    private void showNewsHeader(String type, News news) {
        // Nothing is drawn for a null item. The image loads only for a non-empty path and is
        // scaled centerInside. The title is set only for the three listed types, so any other type
        // leaves the toolbar title unchanged.
        if (news != null) {
            if (!TextUtils.isEmpty(news.getImage())) {
                Glide.with(this)
                        .load(MediaUtil.getImageUrl(news.getImage()))
                        .apply(new RequestOptions().centerInside())
                        .into(mBackDropImageView);
            }
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "news":
                        mCollapsingToolbar.setTitle(getString(R.string.news));
                        break;
                    case "articles":
                        mCollapsingToolbar.setTitle(getString(R.string.articles));
                        break;
                    case "testdrives":
                        mCollapsingToolbar.setTitle(getString(R.string.test_drives));
                        break;
                }
            }
        }
    }

    @Override
    public void requestNewsDetails(String newsKey) {
        showProgress(true);
        showNoResult(false);
        // Passes this as the NewsCallback, so the result arrives in setNews or newsError.
        App.apiManager.getNewsByKey(newsKey, this);
    }

    @Override
    public void setNews(List<News> newsList, int count, boolean isNewSearch) {
        showProgress(false);
        showNoResult(false);
        // Only the first item is used. It is skipped when the fragment is detached or the list is
        // empty, but progress and no-result are cleared either way.
        if (newsFragment.isAdded() && !Utils.isListEmpty(newsList)) {
            news = newsList.get(0);
            // Redraws the header, since a key-only launch could not show the image or title in
            // onCreate.
            showNewsHeader(newsType, news);
            newsFragment.setNews(newsList.get(0));
        }

    }

    @Override
    public void newsError() {
        showProgress(true);
        showNoResult(true);
    }

    @Override
    public void onEvent(ConnectionRestoredEvent event) {
        // Re-fetches only when no item is loaded and a key exists; full-News launches have no key,
        // so they skip this.
        if (news == null && !TextUtils.isEmpty(newsKey)) {
            showProgress(true);
            showNoResult(false);
            App.apiManager.getNewsByKey(newsKey, this);
        }
    }

    private void adjustBackDropHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Height is the screen width divided by BACKDROP_PROPORTION, floored at the
        // activity_preview_min_height dimension. For example, 720 px gives 270, and if that
        // dimension were 300 px the height would become 300.
        int minHeight = (int) getResources().getDimension(R.dimen.activity_preview_min_height);
        int result = (int) ((float) metrics.widthPixels / BACKDROP_PROPORTION);
        // Edits the existing layout params in place. This works because it runs in onCreate,
        // before the first layout pass.
        mBackDropWrapper.getLayoutParams().height = result <= minHeight ? minHeight : result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("News Details Screen");

        // set tracker id
        String trackerId = mTracker.get("&cid");

        CityModel city = App.dataManager.getUserLocation();

        // Sends a screen view with the client id as dimension 1, and the city as dimension 2 only
        // when one is known.
        if (city != null && !TextUtils.isEmpty(city.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, trackerId)
                    .setCustomDimension(2, city.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, trackerId)
                    .build());
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "News Details Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);

    }

}
