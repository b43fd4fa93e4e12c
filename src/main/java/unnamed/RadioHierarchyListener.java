/*
 * Watches children added to or removed from a RadioGridLayout, giving each RadioButton added
 * directly to it the grid's check listener and removing that listener when the button leaves.
 * After this handling, each event is also passed to an optional delegate listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.evneria.india.util.ViewIdGenerator;
import com.evneria.india.views.RadioGridLayout;

public final class RadioHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final RadioGridLayout                                grid;
    private ViewGroup.OnHierarchyChangeListener delegate;

    private RadioHierarchyListener(RadioGridLayout grid) {
        this.grid = grid;
    }

    public RadioHierarchyListener(RadioGridLayout grid, byte unused) {
        this(grid);
    }

    public static ViewGroup.OnHierarchyChangeListener setDelegate(RadioHierarchyListener listener, ViewGroup.OnHierarchyChangeListener delegate) {
        listener.delegate = delegate;
        return delegate;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == this.grid && child instanceof RadioButton) {
            int id = child.getId();
            // A button without an id (-1) gets a generated one, since the grid records the checked
            // button by id.
            if (id == -1) {
                id = ViewIdGenerator.generateViewId();
                child.setId(id);
            }

            RadioButton button = (RadioButton) child;
            button.setOnCheckedChangeListener(RadioGridLayout.readChangeListener(this.grid));
        }

        // The delegate sees every event, including those for other parents or for children that
        // are not radio buttons.
        if (this.delegate != null) this.delegate.onChildViewAdded(parent, child);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == this.grid && child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            // Clearing the listener stops a removed button from changing the grid's checked state.
            button.setOnCheckedChangeListener(null);
        }

        if (this.delegate != null) this.delegate.onChildViewRemoved(parent, child);
    }
}
