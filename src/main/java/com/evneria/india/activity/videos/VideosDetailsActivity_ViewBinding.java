/*
 * Binds the play_image_view view of a VideosDetailsActivity to its playImageView field, after the
 * parent binding has bound the base parallax views, and clears the field again on unbind.
 */
package com.evneria.india.activity.videos;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.activity.BaseParallaxActivity_ViewBinding;

public class VideosDetailsActivity_ViewBinding extends BaseParallaxActivity_ViewBinding {
  private VideosDetailsActivity activity;

  @UiThread
  public VideosDetailsActivity_ViewBinding(VideosDetailsActivity activity) {
    // When no view is given, views are looked up under the activity window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VideosDetailsActivity_ViewBinding(VideosDetailsActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    activity.playImageView = Utils.findRequiredViewAsType(view, R.id.play_image_view, "field 'playImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideosDetailsActivity activity = this.activity;
    // A second unbind throws, because the first call clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.playImageView = null;

    // Clears this class's own field before the parent clears the base views.
    super.unbind();
  }
}
