/*
 * Pages a used car's photos in a ViewPager on the detail screen, with one inflated ImageView per
 * page into which Glide loads the image's thumbnail. The page view itself is the key returned by
 * instantiateItem; isViewFromObject compares it by identity and destroyItem removes it from the
 * container.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evneria.india.R;
import com.evneria.india.fragment.uc.detail.UCDetailFragment;
import com.evneria.india.model.uc.MainImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {

    final UCDetailFragment detailFragment;
    private List<MainImage> images;

    public ImagePagerAdapter(UCDetailFragment detailFragment, List<MainImage> images, byte unused) {
        this(detailFragment, images);
    }

    private ImagePagerAdapter(UCDetailFragment detailFragment, List<MainImage> images) {
        this.detailFragment = detailFragment;
        this.images = images;

        // A null list is replaced by an empty one, so getCount returns zero and no page is built.
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {

        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching and then added by hand, because PagerAdapter
        // expects instantiateItem to add its view; the layout's root must be an ImageView for the
        // cast below.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_image_pager, container, false);
        ImageView ivPager = (ImageView) view;

        Glide.with(container.getContext()).asBitmap().load(images.get(position).getThumbnail()).into(ivPager);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
