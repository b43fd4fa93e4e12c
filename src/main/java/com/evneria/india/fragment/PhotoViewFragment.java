/*
 * Shows one image in a PhotoView, using the URL from the fragment arguments, and enables zooming
 * only after the image has loaded. newInstance stores the URL, onCreateView loads it through
 * Picasso, and onDestroy releases the attacher if one was made.
 */
package com.evneria.india.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.callbacks.PicassoSimpleCallback;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewFragment extends BaseFragment {

    public static final String KEY_IMAGE_URL = "key_image_url";

    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    /**
     * Null until a load succeeds while the fragment is attached, which is why onDestroy checks for
     * null.
     */
    PhotoViewAttacher photoViewAttacher;

    public PhotoViewFragment() {
    }


    public static PhotoViewFragment newInstance(String imageUrl) {
        Bundle args = new Bundle();
        PhotoViewFragment fragment = new PhotoViewFragment();
        args.putString(KEY_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_image, container, false);
        ButterKnife.bind(this, view);

        // Without arguments nothing is loaded and the view stays empty.
        if (getArguments() != null) {
            String imageUrl = getArguments().getString(KEY_IMAGE_URL);

            // The stored value passes through MediaUtil.getImageUrl before Picasso fetches it.
            Picasso.with(activity)
                    .load(MediaUtil.getImageUrl(imageUrl))
                    .into(mPhotoView, new PicassoSimpleCallback() {
                        @Override
                        public void onSuccess() {
                            // The load finishes asynchronously, so the fragment may already be
                            // detached; no attacher is made in that case.
                            if (isAdded()) {
                                photoViewAttacher = new PhotoViewAttacher(mPhotoView);
                            }
                        }
                    });
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (photoViewAttacher != null) {
            photoViewAttacher.cleanup();
        }

    }
}
