/*
 * Pager adapter that shows one VariantItemFragment for each variant held by a
 * VariantsComparisonFacade, passing the facade's model along with each variant.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evneria.india.fragment.newmodels.VariantItemFragment;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.views.VariantsComparisonFacade;

public final class VariantsPagerAdapter extends FragmentStatePagerAdapter {
    final VariantsComparisonFacade                    facade;

    public VariantsPagerAdapter(VariantsComparisonFacade facade, FragmentManager fm) {
        super(fm);
        this.facade = facade;
    }

    @Override
    public final Fragment getItem(int position) {
        return VariantItemFragment.newInstance((VariantExtended) VariantsComparisonFacade.getVariants(facade).get(position), VariantsComparisonFacade.getModel(facade), false);
    }

    @Override
    public final int getCount() {
        // A null variant list counts as zero pages.
        return VariantsComparisonFacade.getVariants(facade) != null ? VariantsComparisonFacade.getVariants(facade).size() : 0;
    }

    @Override
    public final float getPageWidth(int position) {
        // Each page takes 45% of the pager width, so about two pages show side by side.
        return 0.45F;
    }

}
