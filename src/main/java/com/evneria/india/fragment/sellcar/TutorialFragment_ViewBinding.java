/*
 * Looks up the image, title and description views by id in the inflated tutorial layout and stores
 * them on a TutorialFragment. On unbind it releases the fragment and nulls those three fields; a
 * second unbind throws IllegalStateException.
 */
package com.evneria.india.fragment.sellcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class TutorialFragment_ViewBinding implements Unbinder {
    private TutorialFragment target;

    @UiThread
    public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
        this.target = target;

        target.tutorialImageView = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'tutorialImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialFragment target = this.target;
        // The reference is cleared before the fields so that only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tutorialImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
    }
}
