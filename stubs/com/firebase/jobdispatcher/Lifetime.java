// Stand-in for firebase-jobdispatcher (not served on Maven Central): how long a scheduled job is kept. The stand-in
// driver keeps jobs in memory, so a FOREVER job does not outlive the process here.
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int UNTIL_NEXT_BOOT = 1;
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
