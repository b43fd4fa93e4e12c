/*
 * Receives the similar-car list for UCDetailFragment. On each status-0 result it puts a new
 * UsedCarDetailSimilarCarsAdapter over that list on the fragment's recycler view, replacing any
 * earlier adapter; other statuses keep the previous one.
 */
package com.evneria.india.fragment.uc.detail;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.Resource;

import java.util.List;

import unnamed.UsedCarDetailSimilarCarsAdapter;

final class SimilarCarsObserver implements Observer {
    final UCDetailFragment fragment;

    SimilarCarsObserver(UCDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Object o) {
        onSimilarCarsLoaded((Resource<List<ClassifiedItem>>) o);
    }

    private void onSimilarCarsLoaded(@Nullable Resource<List<ClassifiedItem>> listResource) {
        if (listResource.getStatus() == 0) {
            fragment.recyclerView.setAdapter(new UsedCarDetailSimilarCarsAdapter(fragment, listResource.getData()));
        }
    }
}
