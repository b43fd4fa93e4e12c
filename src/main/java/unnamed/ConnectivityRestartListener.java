/*
 * Glide connectivity listener that restarts the tracker's image requests when the network returns;
 * losing connectivity triggers nothing.
 */
package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class ConnectivityRestartListener implements ConnectivityMonitor.ConnectivityListener {
    private final     RequestTracker                                      tracker;

    public ConnectivityRestartListener(RequestTracker requestTracker) { this.tracker = requestTracker; }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (isConnected) this.tracker.restartRequests();
    }
}
