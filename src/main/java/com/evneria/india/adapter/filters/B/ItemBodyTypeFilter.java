/*
 * Keeps a list of selected body-type strings for a filter and shows that list as nine tick images
 * in a row view. bind hides every tick, then shows each one whose formatted tag path appears in
 * the list. A tap on a container flips its tick's visibility and adds or removes that same
 * formatted string. The tick's visibility is therefore the state a tap reads, so a tick out of
 * step with the list makes the next tap add or remove the wrong way. The holder writes straight
 * into the filter's list, so the list passed in, and the one returned by getValues, change as the
 * user taps.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.enums.CarTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemBodyTypeFilter implements FilterItem<ItemBodyTypeFilter.BodyTypeViewHolder> {

    /**
     * Shared mutable list of formatted selection strings. The holder edits it directly through its
     * filter field.
     */
    List<String> selections;
    /**
     * A null argument becomes an empty list, so bind and the tap handlers never iterate over or
     * add to null. A non-null list is kept as given, not copied.
     */
    public ItemBodyTypeFilter(@Nullable List<String> selections) {
        this.selections = selections;
        if (this.selections == null) this.selections = new ArrayList<>();
    }

    /**
     * Constant key, the same on every call and not tied to the current selections.
     */
    public static String getKey() { return "fgt[3.model_tags.like][]"; }

    @Override
    public int getLayout() { return R.layout.item_body_type_filter; }

    @Override
    public BodyTypeViewHolder getViewHolder(final View view) { return new BodyTypeViewHolder(view); }

    @Override
    public void bind(BodyTypeViewHolder holder) { showSelectedTicks(holder); }

    @Override
    public void onViewAttached(BodyTypeViewHolder holder) {}

    @Override
    public void onViewDetached(BodyTypeViewHolder holder) {}

    /**
     * Always returns null, so this item offers no pooled holder.
     */
    @Override
    public BodyTypeViewHolder getViewHolderFromPool() {
        return null;
    }

    @Override
    public List<String> getValues() { return selections; }

    /**
     * Replaces the list rather than clearing it, so a list handed out earlier by getValues keeps
     * its old entries. Ticks already shown stay visible until bind runs again, while the next tap
     * edits the new list.
     */
    @Override
    public void reset() { selections = new ArrayList<>(); }

    /**
     * Stores the reference as given. Ticks on an already bound holder change only on the next
     * bind.
     */
    public void setNewSelections(List<String> selections) {
        this.selections = selections;
    }

    // Selection values are the car type's tag path formatted with R.string.body_type_selection_format.
    private void showSelectedTicks(BodyTypeViewHolder holder) {
        // Hiding first is needed because a reused holder may still show ticks from an earlier item
        // or earlier taps. Each entry is compared with all nine formatted strings, so an entry
        // matching none is ignored and a duplicate entry only shows the same tick again. With an
        // empty list, all nine ticks end INVISIBLE.
        hideAllTicks(holder);
        for (String selection : selections) {
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.HATCHBACK.getTagPath()))) holder.hatchBackTick.setVisibility(View.VISIBLE);
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.SEDAN.getTagPath()))) holder.ivSedanTick.setVisibility(View.VISIBLE);
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.CONVERTIBLE.getTagPath()))) holder.ivConvertibleTick.setVisibility(View.VISIBLE);
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.HYBRID.getTagPath()))) holder.ivHybridTick.setVisibility(View.VISIBLE);
            // ivCNGTick is matched against COUPE here and tagged COUPE in assignCarTypeTags. Both
            // places must name the same constant, or bind and taps disagree; the same holds for
            // ivElectricTick with CROSS_OVER and ivDieselTick with MINIVAN.
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.COUPE.getTagPath()))) holder.ivCNGTick.setVisibility(View.VISIBLE);
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.SUV.getTagPath()))) holder.ivSUVTick.setVisibility(View.VISIBLE);
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.CROSS_OVER.getTagPath()))) holder.ivElectricTick.setVisibility(View.VISIBLE);
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.MINIVAN.getTagPath()))) holder.ivDieselTick.setVisibility(View.VISIBLE);
            if (selection.equals(App.getContext().getString(R.string.body_type_selection_format, CarTypeEnum.LUXURY.getTagPath()))) holder.ivLuxuryTick.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Uses INVISIBLE, not GONE, because INVISIBLE is the value the tap handlers test for, so a
     * tick hidden here reads as unselected on the next tap.
     */
    private static void hideAllTicks(BodyTypeViewHolder holder) {
        holder.hatchBackTick.setVisibility(View.INVISIBLE);
        holder.ivSedanTick.setVisibility(View.INVISIBLE);
        holder.ivConvertibleTick.setVisibility(View.INVISIBLE);
        holder.ivHybridTick.setVisibility(View.INVISIBLE);
        holder.ivCNGTick.setVisibility(View.INVISIBLE);
        holder.ivSUVTick.setVisibility(View.INVISIBLE);
        holder.ivElectricTick.setVisibility(View.INVISIBLE);
        holder.ivDieselTick.setVisibility(View.INVISIBLE);
        holder.ivLuxuryTick.setVisibility(View.INVISIBLE);
    }

    /**
     * Inner rather than static, so each holder is tied to the filter instance whose getViewHolder
     * created it.
     */
    public class BodyTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hatchBackTick) ImageView hatchBackTick;
        @BindView(R.id.ivSedanTick) ImageView ivSedanTick;
        @BindView(R.id.ivConvertibleTick) ImageView ivConvertibleTick;

        @BindView(R.id.ivHybridTick) ImageView ivHybridTick;
        @BindView(R.id.ivCNGTick) ImageView ivCNGTick;
        @BindView(R.id.ivSUVTick) ImageView ivSUVTick;

        @BindView(R.id.ivElectricTick) ImageView ivElectricTick;
        @BindView(R.id.ivDieselTick) ImageView ivDieselTick;
        @BindView(R.id.ivLuxuryTick) ImageView ivLuxuryTick;

        /**
         * Captured once. Taps always go through this filter's selections field as it stands at tap
         * time, which reset or setNewSelections may have replaced since.
         */
        final ItemBodyTypeFilter filter;
        public BodyTypeViewHolder(View view) {
            super(view);
            this.filter = ItemBodyTypeFilter.this;
            // Binding must come before assignCarTypeTags, which dereferences the tick fields that
            // ButterKnife fills in.
            ButterKnife.bind(this, view);
            assignCarTypeTags();
        }

        /**
         * Each tick's tag holds the CarTypeEnum its tap handler turns into a selection string. The
         * first three tags come by position from getCarTypeEnums(), while showSelectedTicks
         * compares those ticks with HATCHBACK, SEDAN and CONVERTIBLE. The list's first three
         * elements must be those constants, in that order, for a tap and a later bind to agree.
         */
        private void assignCarTypeTags() {
            hatchBackTick.setTag(CarTypeEnum.getCarTypeEnums().get(0));
            ivSedanTick.setTag(CarTypeEnum.getCarTypeEnums().get(1));
            ivConvertibleTick.setTag(CarTypeEnum.getCarTypeEnums().get(2));
            ivHybridTick.setTag(CarTypeEnum.HYBRID);
            ivCNGTick.setTag(CarTypeEnum.COUPE);
            ivSUVTick.setTag(CarTypeEnum.SUV);
            ivElectricTick.setTag(CarTypeEnum.CROSS_OVER);
            ivDieselTick.setTag(CarTypeEnum.MINIVAN);
            ivLuxuryTick.setTag(CarTypeEnum.LUXURY);
        }

        @OnClick(R.id.vtHatchBack)
        public void onHatchBackClick() {
            // Tick visibility is the selected state. INVISIBLE means unselected, so the tap adds;
            // any other value, VISIBLE or GONE, takes the removal branch.
            CarTypeEnum type = (CarTypeEnum) hatchBackTick.getTag();
            if (hatchBackTick.getVisibility() == View.INVISIBLE) {
                hatchBackTick.setVisibility(View.VISIBLE);
                // Adds without checking for an equal entry, so if the list already holds this
                // string, one tap leaves two copies.
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                hatchBackTick.setVisibility(View.INVISIBLE);
                // Removes through the iterator so the list can shrink while it is being walked.
                // Every equal entry goes, so duplicates all vanish with one tap: removing "x" from
                // ["x","x","y"] leaves ["y"].
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    // The formatted string is rebuilt on each pass, but it is the same value every
                    // time because type does not change inside the loop.
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtSedan)
        public void onSedanClick() {
            // Same toggle as onHatchBackClick, using ivSedanTick and the string built from its
            // tag.
            CarTypeEnum type = (CarTypeEnum) ivSedanTick.getTag();
            if (ivSedanTick.getVisibility() == View.INVISIBLE) {
                ivSedanTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivSedanTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtConvertible)
        public void onConvertibleClick() {
            // Same toggle, using ivConvertibleTick, whose tag comes by position from
            // getCarTypeEnums().
            CarTypeEnum type = (CarTypeEnum) ivConvertibleTick.getTag();
            if (ivConvertibleTick.getVisibility() == View.INVISIBLE) {
                ivConvertibleTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivConvertibleTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtHybrid)
        public void onHybridClick() {
            // Same toggle, using ivHybridTick and its HYBRID tag.
            CarTypeEnum type = (CarTypeEnum) ivHybridTick.getTag();
            if (ivHybridTick.getVisibility() == View.INVISIBLE) {
                ivHybridTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivHybridTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtCNG)
        public void onCNGClick() {
            // Toggles ivCNGTick and the string built from its COUPE tag, in the same way as
            // onHatchBackClick.
            CarTypeEnum type = (CarTypeEnum) ivCNGTick.getTag();
            if (ivCNGTick.getVisibility() == View.INVISIBLE) {
                ivCNGTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivCNGTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtSUV)
        public void onSUVClick() {
            // Same toggle, using ivSUVTick and its SUV tag.
            CarTypeEnum type = (CarTypeEnum) ivSUVTick.getTag();
            if (ivSUVTick.getVisibility() == View.INVISIBLE) {
                ivSUVTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivSUVTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtElectric)
        public void onElectricClick() {
            // Toggles ivElectricTick and the string built from its CROSS_OVER tag.
            CarTypeEnum type = (CarTypeEnum) ivElectricTick.getTag();
            if (ivElectricTick.getVisibility() == View.INVISIBLE) {
                ivElectricTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivElectricTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtDiesel)
        public void onDieselClick() {
            // Toggles ivDieselTick and the string built from its MINIVAN tag.
            CarTypeEnum type = (CarTypeEnum) ivDieselTick.getTag();
            if (ivDieselTick.getVisibility() == View.INVISIBLE) {
                ivDieselTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivDieselTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }

        @OnClick(R.id.vtLuxury)
        public void onLuxuryClick() {
            // Same toggle, using ivLuxuryTick and its LUXURY tag. A tap before assignCarTypeTags
            // has run would find a null tag and fail on getTagPath.
            CarTypeEnum type = (CarTypeEnum) ivLuxuryTick.getTag();
            if (ivLuxuryTick.getVisibility() == View.INVISIBLE) {
                ivLuxuryTick.setVisibility(View.VISIBLE);
                filter.selections.add(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()));
            } else {
                ivLuxuryTick.setVisibility(View.INVISIBLE);
                Iterator<String> iterator = filter.selections.iterator();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    if (element.equals(App.getContext().getString(R.string.body_type_selection_format, type.getTagPath()))) iterator.remove();
                }
            }
        }
    }
}
