// Stand-in for firebase-jobdispatcher (not served on Maven Central): what a JobService is told about the job it runs.
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
