/*
 * Holds the four engine-displacement tiles and toggles each one when it is clicked. A tile's
 * right-hand compound drawable (index 2 of getCompoundDrawables, in the order left, top, right,
 * bottom) stands for its selection state. If there is none, the tick is set and the tile's
 * bracketed tag string is appended to the owning filter's values. If there is one, the tick is
 * cleared and every matching entry is removed. The four handlers differ only in the tile and the
 * EngineDisplacementEnum constant.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.model.enums.EngineDisplacementEnum;
import com.evneria.india.util.Utils;

import java.util.Iterator;

public class ItemEngineDfilter$ItemEngineDViewHolder extends ViewHolder {
    /**
     * The handlers edit this filter's values list directly, so each tap shows up through getValues
     * at once.
     */
    final ItemEngineDfilter filter;
    @BindView(R.id.tv_engine_d_1000_2000)
    TextView tv1000To2000;

    @BindView(R.id.tv_engine_d_2000_3000)
    TextView tv2000To3000;

    @BindView(R.id.tv_engine_d_3000_4000)
    TextView tv3000To4000;

    @BindView(R.id.tv_engine_d_ab_4000)
    TextView tvAb4000;

    public ItemEngineDfilter$ItemEngineDViewHolder(ItemEngineDfilter f, View itemView) {
        super(itemView);
        filter = f;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tv_engine_d_1000_2000)
    public void onOneToTwoClick() {
        EngineDisplacementEnum type = EngineDisplacementEnum.ONE_TO_TWO;
        // Worked example: values is empty and the tile has no tick. The first tap finds no right
        // drawable, shows the tick and adds one entry. A second tap finds the tick, clears it and
        // leaves values empty. The check relies on the tile matching the values list, which bind
        // keeps true by redrawing the ticks from that list.
        if (tv1000To2000.getCompoundDrawables()[2] == null) {
            Utils.setRightDrawable(tv1000To2000, ContextCompat.getDrawable(tv1000To2000.getContext(), R.drawable.ic_filter_tick));
            filter.values.add(Utils.getBracketedString(type.tagPath));
        } else {
            Utils.setRightDrawable(tv1000To2000, null);
            // An iterator is used so entries can be removed during the walk without a
            // ConcurrentModificationException. Every equal entry is removed, so a tag listed twice
            // is gone after a single tap.
            Iterator<String> iterator = filter.values.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (next.equals(Utils.getBracketedString(type.tagPath))) {
                    iterator.remove();
                }
            }
        }
    }

    @OnClick(R.id.tv_engine_d_2000_3000)
    public void onTwoToThreeClick() {
        EngineDisplacementEnum type = EngineDisplacementEnum.TWO_TO_THREE;

        // Same toggle as the first tile, applied to TWO_TO_THREE.
        if (tv2000To3000.getCompoundDrawables()[2] == null) {
            Utils.setRightDrawable(tv2000To3000, ContextCompat.getDrawable(tv2000To3000.getContext(), R.drawable.ic_filter_tick));
            filter.values.add(Utils.getBracketedString(type.tagPath));
        } else {
            Utils.setRightDrawable(tv2000To3000, null);
            Iterator<String> iterator = filter.values.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (next.equals(Utils.getBracketedString(type.tagPath))) {
                    iterator.remove();
                }
            }
        }
    }

    @OnClick(R.id.tv_engine_d_3000_4000)
    public void onThreeToFourClick() {
        EngineDisplacementEnum type = EngineDisplacementEnum.THREE_TO_FOUR;

        // Same toggle, applied to THREE_TO_FOUR.
        if (tv3000To4000.getCompoundDrawables()[2] == null) {
            Utils.setRightDrawable(tv3000To4000, ContextCompat.getDrawable(tv3000To4000.getContext(), R.drawable.ic_filter_tick));
            filter.values.add(Utils.getBracketedString(type.tagPath));
        } else {
            Utils.setRightDrawable(tv3000To4000, null);
            Iterator<String> iterator = filter.values.iterator();
            while(iterator.hasNext()) {
                String next = iterator.next();
                if (next.equals(Utils.getBracketedString(type.tagPath))) {
                    iterator.remove();
                }
            }
        }
    }

    @OnClick(R.id.tv_engine_d_ab_4000)
    public void onAboveFourClick() {
        EngineDisplacementEnum type = EngineDisplacementEnum.ABOVE_FOUR;
        // Same toggle, applied to ABOVE_FOUR.
        if (tvAb4000.getCompoundDrawables()[2] == null) {
            Utils.setRightDrawable(tvAb4000, ContextCompat.getDrawable(tvAb4000.getContext(), R.drawable.ic_filter_tick));
            filter.values.add(Utils.getBracketedString(type.tagPath));
        } else {
            Utils.setRightDrawable(tvAb4000, null);
            Iterator<String> iterator = filter.values.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (next.equals(Utils.getBracketedString(type.tagPath))) {
                    iterator.remove();
                }
            }
        }
    }
}
