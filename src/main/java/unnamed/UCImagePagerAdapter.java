/*
 * Pages through a classified listing's images, showing one ImageView per image loaded from its
 * thumbnail URL through Glide. Tapping any page records the listing in App.dataManager as the last
 * clicked classified and then opens UCDetailActivity with an intent carrying no extras.
 * instantiateItem returns the page view itself as the pager's key. That is why isViewFromObject
 * compares identity and destroyItem removes that same view.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.uc.UCDetailActivity;
import com.evneria.india.fragment.uc.UCListingFragment;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.model.uc.MainImage;
import com.bumptech.glide.Glide;

import java.util.List;

public final class UCImagePagerAdapter extends PagerAdapter {
    final UCListingFragment fragment;
    private final List<MainImage> images;
    final ClassifiedItem item;

    UCImagePagerAdapter(UCListingFragment fragment, List<MainImage> images, ClassifiedItem item) {
        this.fragment = fragment;
        this.images = images;
        this.item = item;
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.uc_car_image_pager_item, container, false);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The listing is recorded first and the activity launched afterwards; the intent
                // itself carries nothing about the item.
                App.dataManager.setLastClickedClassified(item);
                Intent intent = new Intent(v.getContext(), UCDetailActivity.class);
                v.getContext().startActivity(intent);
            }
        });

        String url = images.get(position).getThumbnail();
        // The cast requires the inflated layout's root to be an ImageView. asBitmap decodes the
        // thumbnail as a still bitmap.
        Glide.with(container.getContext()).asBitmap().load(url).into((ImageView) itemView);

        // The view was inflated with attachToRoot false, so it has to be added to the container
        // here, as PagerAdapter expects of instantiateItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
