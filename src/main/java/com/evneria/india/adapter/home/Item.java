/*
 * Contract for a HomeAdapter card: its layout id serves as view type, and it builds, pools and
 * binds its holder and reacts to attach and detach.
 */
package com.evneria.india.adapter.home;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface Item<T extends RecyclerView.ViewHolder> {

    void bind(T viewHolder);

    @LayoutRes int getLayout();

    T getViewHolder(View view);

    T getViewHolderFromPool();

    void onViewDetached(T holder);

    void onViewAttached(T holder);
}
