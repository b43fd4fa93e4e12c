// Stand-in for Google App Indexing (play-services-appindexing, not served on Maven Central). API is a real
// play-services Api whose client connects locally (there is no Google index to reach); AppIndexApi keeps the
// actions that are started and not yet ended, which getStartedActions() reads.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.LocalApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {

    private static final Api.ClientKey<LocalApiClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = LocalApiClient.api("AppIndex.API", CLIENT_KEY);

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
}
