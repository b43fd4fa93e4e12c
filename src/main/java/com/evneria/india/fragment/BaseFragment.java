/*
 * Fragment base class that ties the screen to the host activity, the app-wide event bus and the
 * analytics tracker. onAttach stores the context and requires the host to act as a toolbar holder,
 * and onCreate builds the handler, the share text and the tracker from that context. The fragment
 * receives sticky events only between onStart and onStop. Sticky events are removed later through
 * the handler, and a set of snackbar overloads all end in one call to App.showSnackbar.
 */
package com.evneria.india.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.event.BaseEvent;
import com.evneria.india.interfaces.IToolbarHolder;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;

public class BaseFragment extends Fragment {

    protected String mTitle;
    protected String mDescription;
    protected Uri mUrl;

    public Handler handler;
    public Activity activity;
    protected Context context;
    protected IToolbarHolder iToolbarHolder;
    public Tracker mTracker;

    /**
     * The context is cast directly to Activity, outside the try block, so a non-Activity context
     * throws a plain ClassCastException. Only the IToolbarHolder cast gets the custom message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (Activity) context;
        try {
            iToolbarHolder = (IToolbarHolder) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("class " +
                    " should implement " + IToolbarHolder.class.getSimpleName());
        }
    }

    /**
     * This relies on onAttach having already stored the context, because the tracker is taken from
     * context's application object, which must be the App class. The Handler is bound to the
     * looper of the thread that calls onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        mUrl = Uri.parse("https://carlistings.example/" + "/");
        mTitle = getString(R.string.content_share_title);
        mDescription = getString(R.string.content_share_subject);
        mTracker = ((App) context.getApplicationContext()).getDefaultTracker();
    }

    /**
     * registerSticky hands the most recent sticky events to this fragment as soon as it registers.
     * A fragment that starts again therefore sees the last event of each type again, unless that
     * event was removed.
     */
    @Override
    public void onStart() {
        super.onStart();
        App.eventBus.registerSticky(this);
    }

    @Override
    public void onStop() {
        App.eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Empty default handler. While the fragment is registered, the bus passes BaseEvent instances
     * to this method, and it does nothing with them here.
     */
    public void onEvent(BaseEvent event) {

    }

    /**
     * The removal does not happen during this call. It runs about 100 ms later on the handler's
     * thread, so the event stays on the bus until then.
     */
    public void removeStickyEvent(final Class<?> eventClass) {
        handler.postDelayed(new BaseFragment$1(this, eventClass), 100);
    }

    protected <T extends BaseEvent> void removeStickyEvent(final T event) {
        handler.postDelayed(new BaseFragment$2(this, event), 100);
    }

    public void showSnackbar(String message, String buttonMessage, View.OnClickListener onClickListener,
            int buttonColor, int duration) {
        App.showSnackbar(getView(), message, buttonMessage, onClickListener, buttonColor, duration);
    }

    /**
     * Uses the primary_dark colour for the button and a duration of 0. The last overload always
     * receives every argument.
     */
    public void showSnackbar(String message, String buttonMessage, View.OnClickListener onClickListener) {
        showSnackbar(message, buttonMessage, onClickListener, getResources().getColor(R.color.primary_dark), 0);
    }

    public void showSnackbar(String message, String buttonMessage, View.OnClickListener onClickListener, int duration) {
        showSnackbar(message, buttonMessage, onClickListener, getResources().getColor(R.color.primary_dark), duration);
    }

    /**
     * Shows the message with no button: the button text and listener are null and the button
     * colour is transparent.
     */
    public void showSnackbar(String message, int duration) {
        showSnackbar(message, null, null, Color.TRANSPARENT, duration);
    }

    public void showSnackbar(String message) {
        showSnackbar(message, null, null, Color.TRANSPARENT, 0);
    }

    /**
     * Builds a completed view action describing this screen for app indexing.
     */
    public Action getAction() {
        Thing object = new Thing.Builder().setName(mTitle)
                .setDescription(mDescription)
                .setUrl(mUrl)
                .build();

        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();

    }

    /**
     * Returns the context stored in onAttach instead of asking the host, so it is null until the
     * fragment has been attached.
     */
    @Override
    public
    @Nullable
    Context getContext() {
        return context;
    }

}
