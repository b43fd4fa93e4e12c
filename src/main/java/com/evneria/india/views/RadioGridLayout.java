package com.evneria.india.views;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import unnamed.RadioCheckedListener;
import unnamed.RadioHierarchyListener;

/**
 * A GridLayout that keeps at most one RadioButton child checked, with listener and accessibility
 * behaviour modelled on RadioGroup.
 */
public class RadioGridLayout extends GridLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;
    // user callback notified when the checked id changes
    private OnCheckedChangeListener checkedListener;
    // when true, checkedChangeListener discards events
    private boolean updating = false;
    // delegate to catch child's checked states
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // delegate to catch child's hierarchy events
    private RadioHierarchyListener hierarchyDelegate;

    public RadioGridLayout(Context context) {
        super(context);
        init();
    }

    public RadioGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The internal hierarchy listener is installed through super, because the override below only
     * forwards a user listener to the delegate.
     */
    private void init() {
        checkedChangeListener = new RadioCheckedListener(this, (byte) 0);
        hierarchyDelegate = new RadioHierarchyListener(this, (byte) 0);
        super.setOnHierarchyChangeListener(hierarchyDelegate);
    }

    /**
     * Does not replace the internal listener. The given listener is passed on by the delegate
     * instead.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to the hierarchy delegate
        RadioHierarchyListener.setDelegate(hierarchyDelegate, listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            // updating stays true while the button is checked, so this programmatic change is not
            // reported twice. updateChecked then records it and notifies once.
            updating = true;
            setButtonChecked(checkedId, true);
            updating = false;
            updateChecked(checkedId);
        }
    }

    /**
     * A child that is already checked when added becomes the selection and unchecks the earlier
     * one. Among several checked children, the last one added wins.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                updating = true;
                if (checkedId != View.NO_ID) {
                    setButtonChecked(checkedId, false);
                }
                updating = false;
                updateChecked(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.</p>
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == checkedId)) {
            // Re-checking the current id returns without notifying. -1 always passes, so
            // clearCheck notifies even when nothing was selected.
            return;
        }

        // The old button is unchecked before the new one is checked, so two buttons are never
        // checked together.
        if (checkedId != -1) {
            setButtonChecked(checkedId, false);
        }

        if (id != -1) {
            setButtonChecked(id, true);
        }

        updateChecked(id);
    }

    /**
     * Notifies on every call, even when the id is unchanged.
     */
    private void updateChecked(int checkedId) {
        this.checkedId = checkedId;
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(this, this.checkedId);
        }
    }

    /**
     * An id that matches no RadioButton is ignored here, yet check still records it as the
     * selection.
     */
    private void setButtonChecked(int checkedId, boolean checked) {
        RadioButton button = null;
        View view = findViewById(checkedId);
        if (view != null && view instanceof RadioButton) {
            button = (RadioButton) view;
            button.setChecked(checked);
        }
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     * @see #check(int)
     * @see #clearCheck()
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedRadioButtonId()
     */
    public void clearCheck() {
        check(-1);
    }

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name to accessibility services.
        event.setClassName(RadioGridLayout.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGridLayout.class.getName());

    }

    // Accessors for the check and hierarchy listeners, which live outside this class.

    public static boolean isUpdating(RadioGridLayout grid) {
        return grid.updating;
    }

    public static void setUpdating(RadioGridLayout grid, boolean updating) {
        grid.updating = updating;
    }

    public static int readCheckedId(RadioGridLayout grid) {
        return grid.checkedId;
    }

    public static void uncheckButton(RadioGridLayout grid, int id) {
        grid.setButtonChecked(id, false);
    }

    public static void applyCheckedId(RadioGridLayout grid, int id) {
        grid.updateChecked(id);
    }

    public static CompoundButton.OnCheckedChangeListener readChangeListener(RadioGridLayout grid) {
        return grid.checkedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGridLayout group, int checkedId);
    }
}
