package com.evneria.india.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.evneria.india.App;
import com.google.android.gms.analytics.Tracker;

/**
 * Base for the app's dialogs: keeps the host activity and the analytics tracker, and shows itself
 * under the tag the dialog names.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The host, set in onAttach.
     */
    protected Activity activity;

    public Tracker mTracker;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker = ((App) activity.getApplication()).getDefaultTracker();
    }

    /**
     * Tag under which the dialog is added to the fragment manager.
     */
    public abstract String getFragmentTag();

    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    /**
     * Shown over the dialog's own view; does nothing before the view exists.
     */
    public void showSnackbar(String message, int duration) {
        App.showSnackbar(getView(), message, null, null, Color.TRANSPARENT, duration);
    }

    public void showSnackbar(String message) {
        showSnackbar(message, Snackbar.LENGTH_LONG);
    }
}
