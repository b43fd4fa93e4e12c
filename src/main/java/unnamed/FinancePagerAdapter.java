/*
 * Holds the finance screen's pages and tab titles in two parallel lists that addPage keeps at
 * equal length, so index i of each belongs to the same tab. getItem, getCount and getPageTitle
 * read straight from those lists. Pages added after the pager is shown appear only once
 * notifyDataSetChanged is called.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evneria.india.fragment.finance.FinanceFragment;

import java.util.ArrayList;
import java.util.List;

public final class FinancePagerAdapter extends FragmentStatePagerAdapter {
    final FinanceFragment fragment;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FinancePagerAdapter(FinanceFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    public final void addPage(Fragment page, String title) {
        this.fragments.add(page);
        this.titles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
