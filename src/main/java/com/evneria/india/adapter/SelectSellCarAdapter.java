/*
 * Lists car names as tappable rows through BaseCarsAdapter and reports a tap to an
 * ISellCarSelection listener with the car and its layout position. One shared clickable flag gates
 * every row. It starts false, a tap clears it, and only setIsClickable(true) lets the next tap
 * through, so the owner must re-enable it after each selection.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.interfaces.ISellCarSelection;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SelectSellCarAdapter extends BaseCarsAdapter<String>{

    ISellCarSelection selectionListener;
    /**
     * Defaults to false, so no tap is reported until setIsClickable(true) has been called.
     */
    boolean clickable;

    public SelectSellCarAdapter(List<String> cars, ISellCarSelection selectionListener) {
        super(cars);
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getItemLayoutResourceId() {
        return R.layout.item_select_car;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v) {
        return new ItemViewHolder(v);
    }

    @Override
    protected void onBindViewItemViewHolder(String car, RecyclerView.ViewHolder holder) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The listener is replaced on every bind and captures this bind's car, while the position
        // is read from getLayoutPosition when the click happens.
        itemHolder.carTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickable) {
                    // Ignore further clicks until clickability is restored
                    clickable = false;
                    selectionListener.setSelection(car, itemHolder.getLayoutPosition());
                }
            }
        });
        itemHolder.carTextView.setText(car);
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setIsClickable(boolean isClickable) {
        clickable = isClickable;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carTextView)
        TextView carTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
