// Stand-in for the CleverTap Android SDK (versions on Maven Central need AndroidX and no longer have the
// "profile" handler this app uses): one instance per app; its profile handler keeps what is pushed to it.
package com.clevertap.android.sdk;

import android.content.Context;

public class CleverTapAPI {

    private static CleverTapAPI instance;

    public final ProfileHandler profile = new ProfileHandler();

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getInstance(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }
}
