/*
 * Handles a tap on a gallery page by the activity's current position: positions past the images
 * open the matching video, and earlier positions open the full-screen image viewer.
 */
package unnamed;

import android.view.View;

import com.evneria.india.activity.GalleryActivity;
import com.evneria.india.navigation.Navigator;

import java.util.ArrayList;

final class GalleryItemClickListener implements View.OnClickListener {
    final GalleryPagerAdapter adapter;

    GalleryItemClickListener(final GalleryPagerAdapter galleryPagerAdapter) {
        adapter = galleryPagerAdapter;
    }

    @Override
    public final void onClick(final View view) {
        if (GalleryActivity.getCurrentPosition(adapter.activity) >= GalleryActivity.getImageCount(adapter.activity)) {
            // The video index is the position minus the image count, so with 4 images, position 5
            // opens videos.get(1).
            Navigator.navigateToYouTubeActivity(adapter.activity, adapter.videos.get(GalleryActivity.getCurrentPosition(adapter.activity) - GalleryActivity.getImageCount(adapter.activity)).getYoutubeVideoId());
        } else {
            Navigator.navigateToImageFullScreen(adapter.activity, new ArrayList<>(adapter.imageUrls), GalleryActivity.getCurrentPosition(adapter.activity), 111);
        }
    }
}
