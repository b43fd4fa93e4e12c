/*
 * Check-change listener that keeps a single button checked in a RadioGridLayout by unchecking the
 * previously checked id and then recording the new one.
 */
package unnamed;

import android.widget.CompoundButton;

import com.evneria.india.views.RadioGridLayout;

public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RadioGridLayout                                grid;

    private RadioCheckedListener(RadioGridLayout grid) {
        this.grid = grid;
    }

    public RadioCheckedListener(RadioGridLayout grid, byte unused) {
        this(grid);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The updating flag blocks re-entry: unchecking the old button fires this listener again,
        // and that nested call returns at once.
        if (!RadioGridLayout.isUpdating(this.grid)) {
            RadioGridLayout.setUpdating(this.grid, true);
            if (RadioGridLayout.readCheckedId(this.grid) != -1)
                RadioGridLayout.uncheckButton(this.grid, RadioGridLayout.readCheckedId(this.grid));

            RadioGridLayout.setUpdating(this.grid, false);
            int id = buttonView.getId();
            RadioGridLayout.applyCheckedId(this.grid, id);
        }

    }
}
