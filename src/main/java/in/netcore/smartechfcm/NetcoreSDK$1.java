/*
 * Forwards activity lifecycle events to the SmartechEngage instance given at construction and
 * keeps shared static state about activities. On start, the activity is recorded as current and
 * the app is marked foreground. On resume, SmartechEngage.resumeCount is bumped before the engine
 * is told. Destroying any activity resets that count to zero.
 */
package in.netcore.smartechfcm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

final class NetcoreSDK$1 implements Application.ActivityLifecycleCallbacks {
	final SmartechEngage engine;


	@Override
	public final void onActivityCreated(@NonNull Activity currentActivity, Bundle savedInstanceState) {
		// Throwables from the engine are swallowed, so a failure inside it cannot break the host
		// activity's lifecycle.
		try {
			this.engine.activityCreated(currentActivity);
		} catch (Throwable t) {
			
		}

	}

	@Override
	public final void onActivityStarted(@NonNull Activity currentActivity) {
		NetcoreSDK.setCurrentActivity1(currentActivity);
		SmartechEngage.setAppForeground(true);
	}

	@Override
	public final void onActivityResumed(@NonNull Activity currentActivity) {
		try {
			SmartechEngage.resumeCount++;
			this.engine.activityResumed(currentActivity);
		} catch (Throwable t) {
			
		}

	}

	@Override
	public final void onActivityPaused(Activity activity) {
		try {
			this.engine.activityPaused(activity);
		} catch (Throwable t) {
			
		}

	}

	@Override
	public final void onActivityStopped(Activity activity) {

	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		SmartechEngage.resumeCount = 0;
	}

	NetcoreSDK$1(SmartechEngage engine) {
		this.engine = engine;
	}
}
