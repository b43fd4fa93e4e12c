/*
 * Fills the four view fields of a GalleryNavigationAdapter.ViewHolder from one thumbnail layout,
 * and nulls them on unbind. Three of the ids, previewImage, playItem and
 * gallery_test_drive_overlay, are the same ones the preview adapter's binding looks up.
 * selection_frame is looked up only here. Any id that is missing or of the wrong view type makes
 * the constructor throw.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds the thumbnail, selection frame, play icon and overlay of one gallery thumbnail.
 */
public class GalleryNavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryNavigationAdapter.ViewHolder target;

  @UiThread
  public GalleryNavigationAdapter$ViewHolder_ViewBinding(GalleryNavigationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", ImageView.class);
    target.selectionFrame = Utils.findRequiredViewAsType(source, R.id.selection_frame, "field 'selectionFrame'", ImageView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.playItem, "field 'playIcon'", ImageView.class);
    target.testDriveTextView = Utils.findRequiredViewAsType(source, R.id.gallery_test_drive_overlay, "field 'testDriveTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryNavigationAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.selectionFrame = null;
    target.playIcon = null;
    target.testDriveTextView = null;
  }
}
