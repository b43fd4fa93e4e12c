/*
 * Shows one tutorial page made of an image, a title and a description, each given as an Android
 * resource id. newInstance packs the three ids into the argument bundle, and onCreate copies them
 * into fields. onCreateView inflates the layout and binds the three views, and onViewCreated then
 * pushes the stored ids into those views. The ids must be read in onCreate before onViewCreated
 * runs, since populateViews only reads the fields.
 */
package com.evneria.india.fragment.sellcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;

public class TutorialFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone makes getInt fall
     * back to 0.
     */
    public static final String DRAWABLE_RESOURCE_KEY = "drawable_res_key";
    public static final String DESCRIPTION_RESOURCE_KEY = "description_res_key";
    public static final String TITLE_RESOURCE_KEY = "title_res_key";

    @BindView(R.id.tutorial_image)
    ImageView tutorialImageView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.description)
    TextView descriptionTextView;

    private int drawableResId;
    private int titleResId;
    private int descriptionResId;

    /**
     * The system needs a public no-argument constructor to recreate the fragment; its content then
     * comes back through the saved arguments.
     */
    public TutorialFragment() { }

    public static TutorialFragment newInstance(int drawableResId,
                                               int titleResId,
                                               int descriptionResId) {
        TutorialFragment fragment = new TutorialFragment();

        Bundle args = new Bundle();
        args.putInt(DRAWABLE_RESOURCE_KEY, drawableResId);
        args.putInt(TITLE_RESOURCE_KEY, titleResId);
        args.putInt(DESCRIPTION_RESOURCE_KEY, descriptionResId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Without arguments, as when built with the bare constructor, all three ids stay 0.
        if (getArguments() != null) {
            drawableResId = getArguments().getInt(DRAWABLE_RESOURCE_KEY);
            titleResId = getArguments().getInt(TITLE_RESOURCE_KEY);
            descriptionResId = getArguments().getInt(DESCRIPTION_RESOURCE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        populateViews();
    }

    private void populateViews() {
        // The views resolve the ids themselves, so the fields must hold the id of a drawable and
        // of two strings.
        tutorialImageView.setImageResource(drawableResId);
        titleTextView.setText(titleResId);
        descriptionTextView.setText(descriptionResId);
    }
}
