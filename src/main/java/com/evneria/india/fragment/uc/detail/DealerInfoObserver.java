/*
 * Receives dealer lookups for UCDetailFragment. When a result arrives with status 0, it writes the
 * dealer's company name and address into the fragment's two text views; any other status leaves
 * them as they were.
 */
package com.evneria.india.fragment.uc.detail;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.User;
import com.evneria.india.util.Resource;

final class DealerInfoObserver implements Observer {

    final UCDetailFragment fragment;

    DealerInfoObserver(UCDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Object o) {
        onDealerLoaded((Resource<User>) o);
    }

    private void onDealerLoaded(@Nullable Resource<User> userResource) {
        if (userResource.getStatus() == 0) {
            User dealer = userResource.getData();
            fragment.tvDealerName.setText(dealer.getCompanyName());
            fragment.tvAddress.setText(dealer.getAddress());
        }
    }
}
