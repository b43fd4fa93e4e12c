/*
 * Shows one ViewPager page per color model, and each page loads that color's image with Picasso.
 * Pages are created in instantiateItem, matched by identity in isViewFromObject and removed in
 * destroyItem, so the returned object must stay the view itself.
 */
package unnamed;

import com.evneria.india.R;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evneria.india.activity.CarBaseParallaxActivity;
import com.evneria.india.model.ColorModel;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class ColorPagerAdapter extends PagerAdapter {
    final CarBaseParallaxActivity activity;
    private List<ColorModel> colors;
    private Context context;

    public ColorPagerAdapter(final CarBaseParallaxActivity carBaseParallaxActivity, final List list, final Context context) {
        activity = carBaseParallaxActivity;
        colors = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        int size;
        if (colors == null) {
            // A null list counts as empty, so the pager has no pages to instantiate and the list
            // is not read.
            size = 0;
        } else {
            size = colors.size();
        }
        return size;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_color_page, viewGroup, false);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.color_image);
        final ColorModel colorModel = colors.get(n);
        // A null entry still yields a page, just without an image.
        if (colorModel != null) {
            final String imageUrl = MediaUtil.getImageUrl(colorModel.getImage());
            // The image is resized to the gallery dimensions and fitted inside them, with a
            // placeholder shown until the load finishes.
            Picasso.with(activity).load(imageUrl).resizeDimen(R.dimen.gallery_view_width, R.dimen.gallery_view_height).placeholder(R.drawable.placeholder_gallery).centerInside().into(imageView, new ColorImageCallback(this, imageView));
        }
        // Keep pages in order when they are instantiated out of sequence
        if (n < viewGroup.getChildCount()) {
            // For example, with 3 children, page 1 is inserted at index 1 instead of being
            // appended.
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
