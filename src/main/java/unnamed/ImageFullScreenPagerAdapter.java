/*
 * Feeds a fragment pager from a list filled in order by addFragment. Position indexes that list
 * directly, so every fragment should be added before the pager reads getCount.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evneria.india.activity.ImageFullScreenActivity;

import java.util.ArrayList;
import java.util.List;

public final class ImageFullScreenPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Insertion order is page order; page 0 is the first fragment added.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    final ImageFullScreenActivity activity;

    public ImageFullScreenPagerAdapter(ImageFullScreenActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
