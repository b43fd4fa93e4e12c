// Stand-in for firebase-jobdispatcher (not served on Maven Central): what a FirebaseJobDispatcher schedules through.
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);

    int cancel(String tag);
}
