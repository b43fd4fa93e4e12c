/*
 * Opens reviews through site links that first open the model page and then the review screen on
 * top of it. It checks the list of users' reviews and one review's details. The expert review is
 * reached from the model page's about section. Review content is loaded from the server, so each
 * screen is polled until its text arrives.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ExpertReviewsActivity;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.activity.newmodel.ReviewDetailsActivity;
import com.evneria.india.activity.newmodel.ReviewListActivity;

import org.junit.Test;

/**
 * Job 14: users' reviews of a model (list and one review), reached from the site's links, and the
 * expert review of the model page.
 */
public class ReviewsTest extends AreaBTest {

    @Test
    public void reviewsLinkListsTheReviewsAndOpensOne() {
        startMainFromLink("newcars/model_reviews/zentra-aura");
        ModelActivity page = follow(ModelActivity.class);
        // The link opens the model page first. The review list is followed only after the page's
        // model is set.
        idleUntil("the model", () -> page.mModelExtended != null);

        ReviewListActivity list = follow(ReviewListActivity.class);
        RecyclerView reviews = list.findViewById(R.id.variants_list_recycler_view);
        // A header row, the model's three reviews (newest first) and a footer row.
        idleUntil("the reviews", () -> count(reviews) == 5);
        // Row 1 is the first review after the header, which means the newest one.
        View first = row(reviews, 1);
        assertEquals("Great city car", text(first, R.id.text_view_name));
        assertEquals("Easy to drive in traffic and returns 17 kmpl in town.", text(first, R.id.text_view_description));

        // Read more opens the details screen for that review. Its title and text must match the
        // list row.
        first.findViewById(R.id.button_read_more).performClick();
        ReviewDetailsActivity details = follow(ReviewDetailsActivity.class);
        idleUntil("the review", () -> "Great city car".equals(text(details, R.id.review_title_text_view)));
        assertEquals("Easy to drive in traffic and returns 17 kmpl in town.", text(details, R.id.review_text_view));
    }

    @Test
    public void reviewLinkOpensThatReview() {
        // This link names both the model key and one review key, and that review opens directly.
        startMainFromLink("newcars/model_review_detail/zentra-aura/review-aura-2");
        ModelActivity page = follow(ModelActivity.class);
        idleUntil("the model", () -> page.mModelExtended != null);

        ReviewDetailsActivity details = follow(ReviewDetailsActivity.class);
        idleUntil("the review", () -> "Smooth automatic".equals(text(details, R.id.review_title_text_view)));
        assertEquals("The AMT is a little slow but fine for daily use.", text(details, R.id.review_text_view));
        // The byline begins with the author's name and "on", followed by the date.
        assertTrue(text(details, R.id.review_byline_text_view).startsWith("by Pooja on "));
    }

    @Test
    public void expertReviewOfTheModel() {
        ModelActivity page = openModelPage("zentra-aura");
        // Tapping the about section opens the model's expert review.
        tap(page.findViewById(R.id.about_car_details));

        ExpertReviewsActivity expert = follow(ExpertReviewsActivity.class);
        assertEquals("Zentra Aura", text(expert, R.id.car_title_text_view));
        // Both a section heading and its body text must be on screen.
        assertTrue(shows(expert, "Design"));
        assertTrue(shows(expert, "The 1.2 pulls cleanly from low revs and the gearshift is light."));
    }
}
