/*
 * Keeps news pages and their titles in parallel lists filled by addPage and hands them to the
 * pager by index. Beyond the plain lookup, getItem makes the hosting NewsPagerFragment each page's
 * target fragment, with request code 0, just before the pager uses it.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evneria.india.fragment.news.NewsPagerFragment;

import java.util.ArrayList;
import java.util.List;

public final class NewsPagerAdapter extends FragmentStatePagerAdapter {
    final NewsPagerFragment fragment;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public NewsPagerAdapter(NewsPagerFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    public final void addPage(Fragment page, String title) {
        this.fragments.add(page);
        this.titles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // A page added as null is returned as null, with no target set.
        if (fragment != null) {
            fragment.setTargetFragment(this.fragment, 0);
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
