/*
 * Supplies the two tabs of the new-cars screen: available cars at position 0 and upcoming cars at
 * position 1. Each getItem call builds a new fragment and stores it in the NewCarsFragment through
 * a static setter, so the host keeps the latest instance. It then reads the fragment back and
 * makes the host its target fragment. Tab count and titles both come from
 * NewCarsFragment.getTabTitles, so that array's length decides how many pages the pager asks for.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evneria.india.fragment.AvailableCarsFragment;
import com.evneria.india.fragment.NewCarsFragment;
import com.evneria.india.fragment.upcoming.UpcomingCarsListFragment;

public final class NewCarsPagerAdapter extends FragmentStatePagerAdapter {
    final NewCarsFragment fragment;

    public NewCarsPagerAdapter(NewCarsFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                // FragmentStatePagerAdapter calls getItem only when it needs a fresh instance, for
                // example after a page's state was saved and its fragment destroyed. The stored
                // reference is therefore replaced on each rebuild.
                NewCarsFragment.setAvailableCarsFragment(this.fragment, new AvailableCarsFragment());
                fragment = NewCarsFragment.getAvailableCarsFragment(this.fragment);
                break;
            case 1:
                NewCarsFragment.setUpcomingCarsFragment(this.fragment, new UpcomingCarsListFragment());
                fragment = NewCarsFragment.getUpcomingCarsFragment(this.fragment);
                break;
            // Any position other than 0 or 1 builds no fragment, and null is returned.
            default:
                break;
        }

        if (fragment != null) {
            fragment.setTargetFragment(this.fragment, 0);
        }

        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return NewCarsFragment.getTabTitles(fragment)[position];
    }

    @Override
    public final int getCount() {
        return NewCarsFragment.getTabTitles(fragment).length;
    }
}
