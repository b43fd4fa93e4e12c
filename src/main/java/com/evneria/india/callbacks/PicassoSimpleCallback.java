package com.evneria.india.callbacks;

import com.squareup.picasso.Callback;

/**
 * PicassoSimpleCallback.java has been added as simple callback for picasso image load and fetch..
 */

public class PicassoSimpleCallback implements Callback {

    /**
     * A failed load gives the caller no signal; both outcomes are handled alike.
     */
    @Override
    public void onSuccess() {
        //Do Nothing in the callback..
    }

    @Override
    public void onError() {
        //Do Nothing in the callback..
    }
}
