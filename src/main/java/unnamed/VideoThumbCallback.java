/*
 * Shows the video marker of a gallery page once its thumbnail loads; only success is overridden,
 * so a failed load leaves the marker as it was.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.evneria.india.callbacks.PicassoSimpleCallback;

final class VideoThumbCallback extends PicassoSimpleCallback {
    final GalleryPagerAdapter adapter;
    final ImageView imageView;

    VideoThumbCallback(final GalleryPagerAdapter galleryPagerAdapter, final ImageView imageView) {
        adapter = galleryPagerAdapter;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess() {
        imageView.setVisibility(View.VISIBLE);
    }
}
