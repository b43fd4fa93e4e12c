/*
 * After a color image loads, sets the view's background to -1, which as an ARGB int is opaque
 * white; a failed load leaves the background unchanged.
 */
package unnamed;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

final class ColorImageCallback implements Callback {
    final ColorPagerAdapter adapter;
    final ImageView imageView;

    ColorImageCallback(final ColorPagerAdapter colorPagerAdapter, final ImageView imageView) {
        adapter = colorPagerAdapter;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess() {
        imageView.setBackgroundColor(-1);
    }

    @Override
    public final void onError() {
    }
}
