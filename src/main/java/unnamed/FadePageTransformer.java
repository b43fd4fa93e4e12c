package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades pager pages as they move away from the centre.
 */
final class FadePageTransformer implements ViewPager.PageTransformer {

    final UsedCarsListingAdapter adapter;

    FadePageTransformer(UsedCarsListingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void transformPage(@NonNull View page, float relativePos) {
        // The page at rest in the centre (position 0) is fully opaque. Alpha is 1 - |position|, so
        // a page a quarter off centre (0.25) gets 0.75.
        if (relativePos != 0.0f) {
            final int pageWidth = page.getWidth();
            page.setAlpha(1 - Math.abs(relativePos));
        } else {
            page.setAlpha(1.0f);
        }
    }
}
