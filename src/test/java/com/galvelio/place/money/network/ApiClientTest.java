/*
 * Checks ApiClient against a local MockWebServer that the SERVER_PROPERTY system property points
 * it at, instead of the base URL the caller passes. Each test queues one response, calls
 * fetchShopStatus, and then asserts on the emitted value or error and on the request the server
 * recorded. setUp must start the server before its URL can be read. tearDown clears the property
 * before shutting the server down.
 */
package com.galvelio.place.money.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvelio.place.money.model.ShopStatusInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own server and
     * its own queue of responses.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // For a started server, url("/") gives its http root with the chosen port, ending in a
        // slash.
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared first so that no later code reads the address of a server that is about to stop.
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * awaitTerminalEvent blocks until onCompleted or onError, so the caller sees the finished
     * outcome and can read its events without racing the call.
     */
    private TestSubscriber<ShopStatusInfo> fetchShopStatus() {
        Observable<ShopStatusInfo> call = ApiClient.getInstance()
                .createService(null, "https://api.shop.example/")
                .fetchShopStatus("application/x-www-form-urlencoded", "t1",
                        Collections.singletonMap("shop_id", "7"));
        TestSubscriber<ShopStatusInfo> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    @Test
    public void callerBaseUrlGoesToTheConfiguredServerAndJsonReachesOnNext() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"shop_type\":2,\"view_money\":\"1\"}"));

        TestSubscriber<ShopStatusInfo> subscriber = fetchShopStatus();

        subscriber.assertNoErrors();
        assertEquals(2, subscriber.getOnNextEvents().get(0).getShop_type());
        RecordedRequest request = server.takeRequest();
        // The shop_id map arrives as a query string, under a path taken relative to the configured
        // server root and not to the caller's base URL.
        assertEquals("/api/getShopStatus?shop_id=7", request.getPath());
        assertEquals("t1", request.getHeader("x-token"));
    }

    @Test
    public void emptyBodyIsHandedOnAsNull() {
        server.enqueue(new MockResponse().setBody(""));

        TestSubscriber<ShopStatusInfo> subscriber = fetchShopStatus();

        subscriber.assertNoErrors();
        // An empty body is expected to come through as a single null onNext and not as a parse
        // error.
        assertNull(subscriber.getOnNextEvents().get(0));
    }

    @Test
    public void unauthorizedReachesOnErrorWithReadableBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"code\":\"401001\",\"message\":\"请重新登录\"}"));

        TestSubscriber<ShopStatusInfo> subscriber = fetchShopStatus();

        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof HttpException);
        HttpException http = (HttpException) error;
        assertEquals(401, http.response().code());
        // The error body must still be readable from the HttpException, so that a caller can pull
        // the server's code out of a 401.
        assertEquals("401001", new JSONObject(http.response().errorBody().string()).getString("code"));
    }
}
