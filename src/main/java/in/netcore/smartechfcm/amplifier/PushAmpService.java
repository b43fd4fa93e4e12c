/*
 * Runs the push-amp API call as a scheduled Firebase JobDispatcher job.
 */
package in.netcore.smartechfcm.amplifier;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import in.netcore.smartechfcm.Utility;

public class PushAmpService extends JobService {


    @Override
    public boolean onStartJob(JobParameters job) {

        Utility.callPushAmpApi(getApplicationContext(),false);

        // Returning false marks the job finished as soon as this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {

        return true;
    }
}
