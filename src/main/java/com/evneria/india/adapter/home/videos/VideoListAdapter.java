/*
 * Shows videos as a horizontal strip of thumbnails, one image per video with the title and
 * description hidden, and opens a playback screen when one is tapped. Row views come first from a
 * stack of pre-inflated holders that the owning card supplies. Glide loads each thumbnail, and the
 * same adapter tells a RecyclerView preloader which images to fetch ahead of scrolling. When a new
 * list arrives, a DiffUtil pass updates the rows; if the change counter is nonzero after that
 * pass, a snackbar appears and the card scrolls back to the first item.
 */
package com.evneria.india.adapter.home.videos;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.youtube.YouTubeActivity;
import com.evneria.india.adapter.BaseCarsAdapter;
import com.evneria.india.adapter.home.ItemViewHolder;
import com.evneria.india.model.Video;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.AnimUtil;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import unnamed.VideoListDiffCallback;

public class VideoListAdapter extends BaseCarsAdapter<Video> implements ListPreloader.PreloadModelProvider<Video> {

    Context context;
    private final ViewPropertyTransition.Animator fadeInAnimator;

    private final VideosCard card;
    /**
     * The owning VideosCard fills this stack and shares it, so each holder popped here is removed
     * from that shared stack.
     */
    private final Stack<ItemViewHolder> holderPool;

    public VideoListAdapter(Context context, List<Video> cars, VideosCard card, Stack<ItemViewHolder> holderPool) {
        super(cars);
        this.context = context;
        this.fadeInAnimator = AnimUtil.getFadeInAnimator();
        this.card = card;
        this.holderPool = holderPool;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.view_exclusive_finance_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Pops pre-inflated holders while any remain and inflates new ones after that. With 10
        // holders pushed beforehand, the eleventh call is the first to inflate, and viewType is
        // ignored.
        ItemViewHolder viewHolder;
        if (!holderPool.empty()) {
            viewHolder = holderPool.pop();
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResourceId(), parent, false);
            viewHolder = new ItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    protected void onBindViewItemViewHolder(Video video, RecyclerView.ViewHolder viewHolder) {
        final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail view is the shared element under the name "video:view", and the
                // adapter context is cast to Activity, so it must be an Activity.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, itemHolder.logoImageView, "video:view");
                ActivityCompat.startActivity(viewHolder.itemView.getContext(), YouTubeActivity.getCallingIntent((Activity) viewHolder.itemView.getContext(), video.getYoutubeVideoId()), options.toBundle());
                AnalyticsManager.getInstance().sendEvent(context.getString(R.string.navigation_drawer_item_videos), context.getString(R.string.analytics_action_click),
                        "Videos");
            }
        });
        // Transition names only exist from API 21, so older devices skip this; the name takes the
        // holder's adapter position at bind time.
        if (Build.VERSION.SDK_INT >= 21) {
            itemHolder.logoImageView.setTransitionName("position_" + viewHolder.getAdapterPosition());
        }

        // The thumbnail is requested at 55% of the device width with a 16:9 ratio; a 1080 px wide
        // device gives width 594 and height 594*9/16 = 334, since integer division truncates.
        int width = (int) (App.dataManager.getDeviceWidth() * 0.55);
        int height = width * 9 / 16;

        Glide.with(context)
                .load(video.getImage())
                .apply(new RequestOptions().override(width, height).format(DecodeFormat.PREFER_ARGB_8888))
                .transition(GenericTransitionOptions.with(AnimUtil.getFadeInAnimator()))
                .into(itemHolder.logoImageView);

        // The item layout has title and description views, and this list hides both so only the
        // image shows.
        itemHolder.descriptionTextView.setVisibility(View.GONE);
        itemHolder.titleTextView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public List<Video> getPreloadItems(int position) {
        // Each adapter position maps to exactly one preload model, the video at that position.
        return Collections.singletonList(cars.get(position));
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(Video item) {
        return Glide.with(context)
                .load(item.getImage())
                .transition(GenericTransitionOptions.with(fadeInAnimator));
    }

    /**
     * Only the two static helpers below change this counter, and setNewList reads it after
     * dispatching updates.
     */
    private int changeCount;

    // Resets the change count to zero and returns the new value.
    public static int resetChangeCount(VideoListAdapter adapter) {
        adapter.changeCount = 0;
        return 0;
    }

    // Increments the change count and returns its previous value.
    public static int incrementChangeCount(VideoListAdapter adapter) {
        return adapter.changeCount++;
    }

    public void setNewList(List<Video> videos) {
        // The diff is computed while cars still holds the old list, and cars is replaced before
        // dispatching. Rows rebound by the dispatched notifications therefore read the new list.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new VideoListDiffCallback(this, cars, videos));
        cars = new ArrayList<>(videos);
        result.dispatchUpdatesTo(this);
        // A nonzero counter after the dispatch is what triggers the snackbar and the scroll back
        // to position 0.
        if (changeCount != 0) {
            ((MainActivity) context).showSnackbar(" New Videos Added");
            card.scrollToFront();
        }
    }
}
