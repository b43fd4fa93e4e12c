/*
 * Completion callback for the holder's remote-config fetch: on success it activates the fetched
 * values and copies the new_filter_screen_on flag into the holder; on failure the holder keeps its
 * current value.
 */
package com.evneria.india.adapter.home.filters;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class BrowseByCard$BrowseByViewHolder$1 implements OnCompleteListener<Void> {
    final BrowseByCard$BrowseByViewHolder holder;

    BrowseByCard$BrowseByViewHolder$1(BrowseByCard$BrowseByViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            // Activation has to come before the read, or getBoolean still returns the previously
            // active value.
            this.holder.remoteConfig.activateFetched();
            this.holder.filterScreenOn = this.holder.remoteConfig.getBoolean("new_filter_screen_on");
        }

    }
}
