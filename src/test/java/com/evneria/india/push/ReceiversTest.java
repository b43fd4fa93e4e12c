/*
 * Robolectric tests of the broadcast receivers. networkChanges swaps the active network in the
 * shadow ConnectivityManager, sends CONNECTIVITY_ACTION and drains the main looper so that
 * receivers run. The referrer test sends the install-referrer broadcast and reads the hits the
 * app's tracker recorded. setUp clears sticky EventBus events, so a network event posted in one
 * test cannot satisfy the next test. serverBack restarts the stub server on the saved port
 * whenever a test left the field null.
 */
package com.evneria.india.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evneria.india.App;
import com.evneria.india.AppTest;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.event.FastNetworkEvent;
import com.evneria.india.event.SlowNetworkEvent;
import com.evneria.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** The connectivity and install-referrer receivers. */
public class ReceiversTest extends AppTest {

    private Application app;
    private ConnectivityManager connectivity;
    /**
     * Saved so that a restarted server listens on the same port as the stopped one.
     */
    private int port;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        port = server.getPort();
        // Sticky events stay in the default bus across tests unless they are removed here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void serverBack() throws IOException {
        // The field is null only between a test's stop and its restart, so a test that fails in
        // that window still leaves a running server for the next test.
        if (server == null) {
            server = StubServer.start(port);
        }
    }

    private void networkChanges(int type, int subtype, boolean connected) {
        // One flag drives both the detailed and the coarse state; the fourth argument marks the
        // network as available.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subtype, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast receivers run on the main looper, so idling it delivers the change before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectionLostThenRestoredRefetchesCitiesAndBrands() throws IOException {
        // The network goes and the backend can't be reached: the home screen's requests fail.
        server.stop();
        // Nulling the field tells serverBack to restart the server if the test fails before the
        // restart below.
        server = null;
        networkChanges(ConnectivityManager.TYPE_WIFI, 0, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Loading the home screen against the stopped server must make apiManager report itself
        // disconnected.
        idleUntil("a failed request", () -> !App.apiManager.isConnected());
        assertTrue(App.dataManager.getCities().isEmpty());
        assertTrue(App.dataManager.getBrands().isEmpty());

        server = StubServer.start(port);
        networkChanges(ConnectivityManager.TYPE_WIFI, 0, true);

        // The connected broadcast alone must bring the refetch of both lists.
        idleUntil("cities and brands", () -> !App.dataManager.getCities().isEmpty()
                && !App.dataManager.getBrands().isEmpty());
        assertTrue(App.apiManager.isConnected());
        boolean brandsUpdated = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // The or-assign keeps the flag true once any sent broadcast matches.
            brandsUpdated |= "brands_updated".equals(sent.getAction());
        }
        assertTrue(brandsUpdated);
    }

    @Test
    public void slowMobileNetworkIsAnnouncedAndAStillConnectedAppRestoresNothing() {
        // The app already counts as connected, so the connected broadcast has nothing to restore.
        App.apiManager.setIsConnected(true);
        // EDGE is a 2G mobile subtype, which must post SlowNetworkEvent and no FastNetworkEvent.
        networkChanges(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);

        assertNotNull(EventBus.getDefault().getStickyEvent(SlowNetworkEvent.class));
        assertNull(EventBus.getDefault().getStickyEvent(FastNetworkEvent.class));
        assertNull(EventBus.getDefault().getStickyEvent(ConnectionRestoredEvent.class));
    }

    @Test
    public void installReferrerCampaignReachesTheTracker() {
        // Hits are counted first, so the check below needs exactly one new hit.
        int before = ((App) app).getDefaultTracker().getSentHits().size();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=newspaper&utm_medium=print&utm_campaign=launch"));
        shadowOf(Looper.getMainLooper()).idle();

        java.util.List<Map<String, String>> hits = ((App) app).getDefaultTracker().getSentHits();
        assertEquals(before + 1, hits.size());
        Map<String, String> hit = hits.get(hits.size() - 1);
        // The referrer's utm source, medium and campaign must land in the hit's campaign fields of
        // a screenview hit that has a non-empty client id.
        assertEquals("screenview", hit.get("&t"));
        assertEquals("newspaper", hit.get("&cs"));
        assertEquals("print", hit.get("&cm"));
        assertEquals("launch", hit.get("&cn"));
        assertFalse(hit.get("&cid").isEmpty());
    }
}
