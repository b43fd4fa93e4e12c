/*
 * Runs App.apiManager's requests against the test server and checks what each backend answers: one
 * brand's cars on sale, the worth of the best offer, the finance car list, bookings for a model
 * and used cars for a model. Callback requests write into a local list, array or AtomicReference.
 * Each test then waits in idleUntil until that holder shows an answer or a failure, and asserts on
 * it. LiveData requests go through observe, which returns the first ApiResponse it sees. The last
 * test swaps the server on the same port for one that answers 500, then for nothing at all, and
 * restarts the normal server in finally.
 */
package com.evneria.india.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;

import com.evneria.india.App;
import com.evneria.india.AppTest;
import com.evneria.india.interfaces.CarsOnSaleCallback;
import com.evneria.india.interfaces.financeModuleCallbacks.CarListFinanceCallback;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.OfferWorth;
import com.evneria.india.model.financeResponseModels.CarListResponseModel;
import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;
import com.evneria.india.model.uc.Classified;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.ApiResponse;
import com.evneria.stubserver.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each backend answers App.apiManager's calls with data it filtered, and a backend that
 * fails or can't be reached ends in the caller's failure branch.
 */
public class ApiTest extends AppTest {

    @Test
    public void carsApiGivesTheBrandsModelsOnSaleOnly() {
        // The anonymous callback can only write through final references, so the keys go into a
        // list and the failure flag into a one-element array.
        List<String> keys = new ArrayList<>();
        boolean[] failed = {false};
        App.apiManager.getCarsOnSale("kovalt", new CarsOnSaleCallback() {
            @Override
            public void setCarsOnSale(List<ModelExtended> models) {
                for (ModelExtended m : models) {
                    keys.add(m.getKey());
                }
            }

            @Override
            public void setCarsOnSaleError() {
                failed[0] = true;
            }
        });
        // The wait also ends when the error callback fires, so a failed request reaches the
        // assertion below instead of leaving the wait with no answer.
        idleUntil("models on sale", () -> !keys.isEmpty() || failed[0]);
        // The Terra is Kovalt's upcoming car: not on sale.
        assertEquals(new HashSet<>(Arrays.asList("kovalt-ridge", "kovalt-pico")), new HashSet<>(keys));
    }

    @Test
    public void carsApiV2WorksOutWhatTheBestOffersAreWorth() {
        AtomicReference<OfferWorth> worth = new AtomicReference<>();
        // worth::set is the whole callback, so a non-null reference means the answer has arrived.
        App.apiManager.getOffersWorth(worth::set);
        idleUntil("offers worth", () -> worth.get() != null);
        // Summit's 30000 corporate discount beats the Aura AMT's two offers (15000 + 12000).
        assertEquals(30000, worth.get().worth);
    }

    @Test
    public void financeApiListsOnlyCarsOnSale() {
        AtomicReference<CarListResponseModel> list = new AtomicReference<>();
        App.apiManager.getCarListFinance(new CarListFinanceCallback() {
            @Override
            public void carListFetched(CarListResponseModel model) {
                list.set(model);
            }

            // Nothing is recorded on error, so a failed request leaves list null and the wait
            // below never sees an answer.
            @Override
            public void carListFetchedError() {
            }
        });
        idleUntil("finance car list", () -> list.get() != null);
        // carsMap maps each model key to its display name.
        assertEquals("Kovalt Ridge", list.get().carsMap.get("kovalt-ridge"));
        // These are the keys that an answer holding only cars on sale must leave out.
        assertFalse(list.get().carsMap.containsKey("kovalt-terra"));
        assertFalse(list.get().carsMap.containsKey("marisa-corsa"));
        // count must agree with the number of entries actually returned.
        assertEquals(list.get().carsMap.size(), list.get().count);
    }

    @Test
    public void lmsApiGivesOneModelsBookingOrNone() {
        List<CarBookingListResponseModel> answers = new ArrayList<>();
        // answers::add records every answer, null included, so the list size counts the answers
        // that have come in.
        App.apiManager.getCarBookingdetails(answers::add, "kovalt-ridge");
        idleUntil("booking details", () -> answers.size() == 1);
        CarBookingListResponseModel ridge = answers.get(0);
        assertEquals(1, ridge.data.size());
        assertEquals("kovalt-ridge", ridge.data.get(0).modelKey);
        // Comparing lists checks the order as well, so the first city must be newdelhi and the
        // second mumbai.
        assertEquals(Arrays.asList("newdelhi", "mumbai"), Arrays.asList(ridge.cities.get(0).path, ridge.cities.get(1).path));

        // A model with no booking answers with null. The size reaches 2 only because add still
        // records that null.
        App.apiManager.getCarBookingdetails(answers::add, "orvik-flint");
        idleUntil("no booking", () -> answers.size() == 2);
        assertNull(answers.get(1));
    }

    @Test
    public void usedCarsApiGivesOneModelsCarsInEveryCity() {
        // The guids are compared as a set, so the order in which cars come from different cities
        // does not matter.
        ApiResponse<Classified> answer = observe(App.apiManager.geSimilarCars("kovalt", "kovalt-ridge"));
        assertTrue(answer.isSuccess());
        List<String> guids = new ArrayList<>();
        for (ClassifiedItem car : answer.getResponse().getItems()) {
            guids.add(car.getGuid());
        }
        assertEquals(new HashSet<>(Arrays.asList("uc-5004", "uc-5017", "uc-5020")), new HashSet<>(guids));
    }

    @Test
    public void serverErrorAndNoConnectionReachTheFailureBranch() throws IOException {
        // The port is saved before stopping so that the replacement binds the very address the app
        // is calling.
        int port = server.getPort();
        server.stop();
        server = null;
        // A backlog of 0 lets the JDK use its default queue length.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getByName(StubServer.LOOPBACK), port), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // The server error must reach both the callback's error branch and the LiveData error
            // message.
            assertTrue(carsOnSaleFails());
            assertEquals("Something went wrong", observe(App.apiManager.getUsedCars()).getErrorMessage());

            // With nothing listening on the port, the connection itself fails, which must map to a
            // different message.
            failing.stop(0);
            assertTrue(carsOnSaleFails());
            assertEquals("No Internet", observe(App.apiManager.getUsedCars()).getErrorMessage());
        } finally {
            // Stopping here also covers an assertion that fails before the stop above. Restarting
            // on the saved port lets the tests that follow find the server again.
            failing.stop(0);
            server = StubServer.start(port);
        }
    }

    /** Asks for Zentra's models on sale; true when the answer came through the error callback. */
    private static boolean carsOnSaleFails() {
        // A Boolean rather than a boolean gives three states: null while waiting, false on models,
        // true on error.
        Boolean[] failed = {null};
        App.apiManager.getCarsOnSale("zentra", new CarsOnSaleCallback() {
            @Override
            public void setCarsOnSale(List<ModelExtended> models) {
                failed[0] = false;
            }

            @Override
            public void setCarsOnSaleError() {
                failed[0] = true;
            }
        });
        idleUntil("an answer", () -> failed[0] != null);
        // Unboxing is safe here because the wait above only ends once the value is non-null.
        return failed[0];
    }

    /**
     * observeForever needs no lifecycle owner and stays attached. The result is whatever the
     * reference holds when the wait first sees a non-null value.
     */
    private static <T> ApiResponse<T> observe(LiveData<ApiResponse<T>> live) {
        AtomicReference<ApiResponse<T>> answer = new AtomicReference<>();
        live.observeForever(answer::set);
        idleUntil("the answer", () -> answer.get() != null);
        return answer.get();
    }
}
