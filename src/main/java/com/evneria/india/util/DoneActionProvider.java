/*
 * Builds the toolbar view of a menu item: an all-caps, centred text button that shows the item's
 * title and passes taps on to a View.OnClickListener set by the screen. The listener field is read
 * at the moment of each tap, so setOnMenuItemClickListener works whether it is called before or
 * after the view is created. If no listener is set, a tap does nothing.
 */
package com.evneria.india.util;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

/**
 * Action provider of the "done" menu item: shows the item's title as a text button in the
 * toolbar and passes taps to the listener set by the screen.
 */
public class DoneActionProvider extends ActionProvider {

    private View.OnClickListener onMenuItemClickListener;

    public DoneActionProvider(Context context) {
        super(context);
    }

    public void setOnMenuItemClickListener(View.OnClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public View onCreateActionView() {
        // This form gets no MenuItem, so the button is created with no text.
        return createDoneView(null);
    }

    @Override
    public View onCreateActionView(MenuItem forItem) {
        // A null item gives an untitled view, the same as the no-argument form.
        return createDoneView(forItem != null ? forItem.getTitle() : null);
    }

    private View createDoneView(CharSequence title) {
        Context context = getContext();
        TextView doneView = new TextView(context);
        doneView.setText(title);
        doneView.setAllCaps(true);
        doneView.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels for the screen's density; at density 2.0 this is 32 px on each
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        doneView.setPadding(padding, 0, padding, 0);
        TypedValue background = new TypedValue();
        // Uses the theme's selectableItemBackground as the tap highlight; if the theme does not
        // resolve it, no background is set.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            doneView.setBackgroundResource(background.resourceId);
        }
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the current listener on each tap rather than capturing it when the view
                // is created.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onClick(v);
                }
            }
        });
        return doneView;
    }
}
