/*
 * Connects BaseSearchActivity's five view fields to the views with the matching ids, found under
 * the window's decor view or under a given root view. unbind clears those fields so the activity
 * stops holding the views. The lookups only succeed once the content view is set.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Looks up BaseSearchActivity's views by id and assigns its fields; unbind() clears them again.
 */
public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The string names the field in that error message.
    target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_search_wrapper, "field 'baseWrapper'", LinearLayout.class);
    target.fragmentWrapper = Utils.findRequiredViewAsType(source, R.id.container, "field 'fragmentWrapper'", FrameLayout.class);
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_img, "field 'progressBar'", ProgressBar.class);
    target.noResultTextView = Utils.findRequiredViewAsType(source, R.id.nothing_found, "field 'noResultTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWrapper = null;
    target.fragmentWrapper = null;
    target.progressWrapper = null;
    target.progressBar = null;
    target.noResultTextView = null;
  }
}
