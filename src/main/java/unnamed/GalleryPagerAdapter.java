/*
 * Pages a gallery in which all images come before all videos, with counts taken from the activity
 * and content from the constructor's lists. Each page gets a Picasso image load and a hidden video
 * marker, which VideoThumbCallback reveals once a video thumbnail loads. Each page also gets a
 * click listener that routes by the activity's current position.
 */
package unnamed;

import com.evneria.india.R;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evneria.india.activity.GalleryActivity;
import com.evneria.india.model.Video;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class GalleryPagerAdapter extends PagerAdapter {
    final GalleryActivity activity;
    List<String> imageUrls;
    List<Video> videos;
    private Context context;

    public GalleryPagerAdapter(final GalleryActivity galleryActivity, final List imageUrls, final List videos, final Context context) {
        activity = galleryActivity;
        this.imageUrls = imageUrls;
        this.videos = videos;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // instantiateItem indexes imageUrls and videos with these same activity counts, so the
        // counts need to match the list sizes.
        return GalleryActivity.getVideoCount(activity) + GalleryActivity.getImageCount(activity);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }

    // Images come first, followed by video thumbnails
    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_gallery_page, viewGroup, false);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.gallery_image);
        final ImageView imageView2 = (ImageView) inflate.findViewById(R.id.gallery_video_marker);
        // Hidden on every page at first; only a successful video thumbnail load shows it, so image
        // pages and failed loads stay unmarked.
        imageView2.setVisibility(View.GONE);
        if (GalleryActivity.getImageCount(activity) > 0 && n < GalleryActivity.getImageCount(activity)) {
            Picasso.with(activity).load(MediaUtil.getImageUrl(imageUrls.get(n))).resizeDimen(R.dimen.gallery_view_width, R.dimen.gallery_view_height).placeholder(R.drawable.placeholder_gallery).centerCrop().into(imageView);
        } else if (GalleryActivity.getVideoCount(activity) > 0 && n < GalleryActivity.getImageCount(activity) + videos.size()) {
            // With 3 images, page 4 maps to videos.get(1).
            final Video video = videos.get(n - GalleryActivity.getImageCount(activity));
            if (video != null) {
                // Video thumbnails load from the URL as given, while image pages pass through
                // MediaUtil.getImageUrl.
                Picasso.with(activity).load(video.getImage()).resizeDimen(R.dimen.gallery_view_width, R.dimen.gallery_view_height).placeholder(R.drawable.placeholder_gallery).centerCrop().into(imageView, new VideoThumbCallback(this, imageView2));
            }
        }
        // Set on every page, including one that matched neither range.
        imageView.setOnClickListener(new GalleryItemClickListener(this));
        if (n < viewGroup.getChildCount()) {
            viewGroup.addView(inflate, n);
        } else {
            viewGroup.addView(inflate);
        }
        return inflate;
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        viewGroup.removeView((View) o);
    }
}
