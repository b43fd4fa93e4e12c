/*
 * Shows one news item's title, summary and HTML body. onAttach reads a parcelled News and a key
 * string from the host activity's intent and takes the activity as NewsInterface. onCreateView
 * renders the News when one came in the intent, and otherwise asks the host to load it by key.
 * setNews is the way in for a News that arrives after the view exists.
 */
package com.evneria.india.fragment.news;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.NewsInterface;
import com.evneria.india.model.News;
import com.evneria.india.views.HtmlTextView;

public class NewsDetailsFragment extends BaseFragment {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.description_web_view)
    HtmlTextView descriptionWebView;
    @BindView(R.id.snapshot_text_view)
    TextView snapshotTextView;

    private News news;
    private String newsKey;
    private NewsInterface newsInterface;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Either extra may be missing; a null news sends onCreateView down the key path.
        this.news = activity.getIntent().getParcelableExtra("NEWS_MODEL_KEY");
        this.newsKey = activity.getIntent().getStringExtra("NEWS_STRING_KEY");
        try {
            // A host activity that does not implement NewsInterface is rejected with a message
            // naming its class.
            newsInterface = (NewsInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + NewsInterface.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_details, container, false);
        ButterKnife.bind(this, view);

        if (news != null) {
            populateViews();
        } else {
            // With neither a News nor a key, nothing is requested and the views keep their layout
            // defaults.
            if (!TextUtils.isEmpty(newsKey)) {
                newsInterface.requestNewsDetails(newsKey);
            }
        }
        return view;
    }

    /**
     * Call only while the views are bound, since populateViews writes straight to them; a null
     * news leaves them unchanged.
     */
    public void setNews(News news) {
        this.news = news;
        populateViews();
    }

    private void populateViews() {
        if (news != null) {
            populateDescription();
            titleTextView.setText(news.getTitle());
            snapshotTextView.setText(news.getDescription());
        }
    }

    private void populateDescription() {
        // The body text goes to the HTML view, while the shorter description fills the snapshot
        // line.
        String text = news.getText();
        descriptionWebView.setHtmlText(text);
    }
}
