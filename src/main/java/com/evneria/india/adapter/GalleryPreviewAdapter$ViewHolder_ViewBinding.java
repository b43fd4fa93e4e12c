/*
 * Fills the preview image, play icon and overlay fields of a GalleryPreviewAdapter.ViewHolder from
 * one row, and nulls them on unbind. A missing id, or a view of another type at one of these ids,
 * fails when the holder is bound rather than later when the field is used.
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
 * Binds the preview image, play icon and overlay of one gallery preview row.
 */
public class GalleryPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryPreviewAdapter.ViewHolder target;

  @UiThread
  public GalleryPreviewAdapter$ViewHolder_ViewBinding(GalleryPreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", ImageView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.playItem, "field 'playIcon'", ImageView.class);
    target.testDriveTextView = Utils.findRequiredViewAsType(source, R.id.gallery_test_drive_overlay, "field 'testDriveTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPreviewAdapter.ViewHolder target = this.target;
    // The first unbind has already cleared target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.playIcon = null;
    target.testDriveTextView = null;
  }
}
