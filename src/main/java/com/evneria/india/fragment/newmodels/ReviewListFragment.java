/*
 * Lists reviews in a RecyclerView through VariantReviewsAdapter, over a list that this fragment
 * owns and changes. onViewCreated reads the model and variant from the intent, fills the price
 * header and wires the on-road price button. It then sets up the list and asks the host for the
 * first page. Each page comes back through setData. Reaching the bottom asks for the next page,
 * using the current list size as the offset. canLoadMore keeps at most one page request open, and
 * the adapter calls navigateToReviewDetails when a review is tapped.
 */
package com.evneria.india.fragment.newmodels;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.VariantReviewsAdapter;
import com.evneria.india.event.CommentsEvent;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.ICommentsList;
import com.evneria.india.interfaces.IReviewsAdapter;
import com.evneria.india.model.Comment;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Users' reviews of the model, or of the variant when the host has one, 20 a page. Pages come
 * from the host (ICommentsList) and are handed back through setData. The price of the car and the
 * on-road price button sit above the list.
 */
public class ReviewListFragment extends BaseFragment implements IReviewsAdapter {

    @BindView(R.id.variants_list_recycler_view)
    RecyclerView variantDetailsRecyclerView;
    @BindView(R.id.shadow_view)
    View shadowView;
    @BindView(R.id.on_road_price_text_view)
    TextView onRoadPriceTextView;
    @BindView(R.id.rupee_text_view)
    TextView rupeeTextView;
    @BindView(R.id.on_road_price_button)
    Button onRoadPriceButton;

    private ICommentsList commentsListener;
    private ModelExtended model;
    private VariantExtended variant;
    /**
     * This same instance is given to the adapter, so it is only cleared and appended to; assigning
     * a new list would leave the adapter showing the old one.
     */
    private final List<Comment> reviews = new ArrayList<>();
    private VariantReviewsAdapter adapter;
    /**
     * True while more reviews are on the server than in the list and no page is being fetched.
     */
    boolean canLoadMore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with a message naming the host class, rather than at the first
            // page request.
            commentsListener = (ICommentsList) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getSimpleName() + " should implement " +
                    ICommentsList.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = activity.getIntent().getParcelableExtra("MODEL_EXTENDED_KEY");
        variant = activity.getIntent().getParcelableExtra("VARIANT_EXTENDED_KEY");

        // The variant's price range is shown in preference to the model's; with neither extra, the
        // price views keep their layout text.
        if (variant != null) {
            Utils.setPriceRange(activity, variant.getPriceMin(), variant.getPriceMax(), onRoadPriceTextView, rupeeTextView);
        } else if (model != null) {
            Utils.setPriceRange(activity, model.getPriceMin(), model.getPriceMax(), onRoadPriceTextView, rupeeTextView);
        }
        onRoadPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A variant key is passed only when a variant exists, otherwise null; model is
                // null too when the intent has no model extra.
                Navigator.navigateToOnRoadPriceDialog(activity, model, variant != null ? variant.getKey() : null);
            }
        });

        adapter = new VariantReviewsAdapter(activity, reviews, this);
        variantDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        variantDetailsRecyclerView.setAdapter(adapter);
        variantDetailsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The shadow shows only while the list can scroll up, that is, when it is not at
                // its top.
                shadowView.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
                // At the bottom the next page is asked for, starting after the reviews shown.
                if (canLoadMore && !recyclerView.canScrollVertically(1)) {
                    // The flag is cleared before the request so that scroll events arriving while
                    // the page loads do not send the same offset again; setData sets it anew.
                    canLoadMore = false;
                    commentsListener.getComments(reviews.size(), true);
                }
            }
        });

        // The first page starts at offset 0 and is not paginated, so its setData replaces any
        // reviews already held.
        commentsListener.getComments(0, false);
    }

    /**
     * A page that is not appended replaces the list.
     */
    public void setData(CommentsEvent event) {
        // A page that arrives after the view is gone is dropped, leaving the list and adapter
        // unchanged.
        if (getView() == null) {
            return;
        }
        if (!event.isPaginate()) {
            reviews.clear();
        }
        if (event.getComments() != null) {
            reviews.addAll(event.getComments());
        }
        // Example: numFound 45 with pages of 20 gives sizes 20 and 40, both below 45, so paging
        // goes on; a final page of 5 makes 45 and stops it. An empty or null page also stops
        // paging, even while numFound is higher, which avoids asking for the same offset again and
        // again.
        canLoadMore = !Utils.isListEmpty(event.getComments()) && reviews.size() < event.getNumFound();
        // The adapter shows its loading row only while another page can be fetched.
        adapter.setShouldShowContentLoader(canLoadMore);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy; changes made through it show in the adapter at its
     * next notify.
     */
    public List<Comment> getReviews() {
        return reviews;
    }

    @Override
    public void navigateToReviewDetails(Comment comment) {
        Navigator.navigateToReviewDetailsScreen(activity, comment, model, variant);
    }
}
