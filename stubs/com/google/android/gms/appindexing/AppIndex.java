// Stand-in for Google App Indexing (play-services-appindexing, not served on Maven Central). API is a real
// play-services Api whose client connects locally (there is no Google index to reach); AppIndexApi keeps the
// actions that are started and not yet ended, which getStartedActions() reads.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AppIndex {

    private static final Api.ClientKey<LocalClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               GoogleApiClient.ConnectionCallbacks callbacks,
                                               GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocalClient(looper, callbacks);
                }
            }, CLIENT_KEY);

    public static final AppIndexApi AppIndexApi = new LocalIndexApi();

    private AppIndex() {
    }

    /** The actions started through AppIndexApi and not yet ended, oldest first. */
    public static List<Action> getStartedActions() {
        return ((LocalIndexApi) AppIndexApi).started();
    }

    private static final class LocalIndexApi implements AppIndexApi {
        private final List<Action> started = new ArrayList<>();

        @Override
        public synchronized PendingResult<Status> start(GoogleApiClient apiClient, Action action) {
            started.add(action);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public synchronized PendingResult<Status> end(GoogleApiClient apiClient, Action action) {
            // Each call builds a new Action, so the one to end is the started one about the same URL.
            for (int i = 0; i < started.size(); i++) {
                Action open = started.get(i);
                if (open.getType().equals(action.getType()) && sameUrl(open, action)) {
                    started.remove(i);
                    break;
                }
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        private static boolean sameUrl(Action a, Action b) {
            Object urlA = a.getObject() == null ? null : a.getObject().getUrl();
            Object urlB = b.getObject() == null ? null : b.getObject().getUrl();
            return urlA == null ? urlB == null : urlA.equals(urlB);
        }

        synchronized List<Action> started() {
            return new ArrayList<>(started);
        }
    }

    /**
     * A client with no remote service to bind: connecting succeeds at once. As with a bound service,
     * the result is reported on the GoogleApiClient's looper.
     */
    private static final class LocalClient implements Api.Client {
        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks callbacks;
        private volatile boolean connecting;
        private volatile boolean connected;

        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
            this.handler = new Handler(looper);
            this.callbacks = callbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks progress) {
            connecting = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!connecting) {
                        return;
                    }
                    connecting = false;
                    connected = true;
                    progress.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
                    callbacks.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
