/*
 * Sends real requests through NetworkWorker to a local QDHealthServer and checks what reaches the
 * request's listener. The server is started before each test and stopped after it. Outcome records
 * the result or the error. Its await repeatedly runs what is queued on Robolectric's main looper,
 * so a callback posted there is delivered while the test waits. The tests cover a parsed success,
 * an HTTP error status, and a host that refuses the connection.
 */
package me.garsavio.Common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import me.garsavio.Common.api.LaunchConfig;
import me.garsavio.Common.api.LaunchImage;
import me.garsavio.Common.api.LaunchRequest;
import me.garsavio.server.QDHealthServer;

/** Requests go through NetworkWorker to the replacement server and back to their listener. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private QDHealthServer server;

    /** Records what reaches a request's listener. */
    static class Outcome implements RequestListener {
        Result result;
        Exception error;

        @Override
        public void onResult(ApiRequest request, Result r) {
            result = r;
        }

        @Override
        public void onError(ApiRequest request, Exception e) {
            error = e;
        }

        /**
         * Polls for at most 500 rounds with a 10 ms sleep each, about five seconds in all. It
         * stops as soon as either field is set; on a timeout both stay null and the test's own
         * assertions fail.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 500 && result == null && error == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        // useForApp points the app's requests at this server; stopServer undoes this by clearing
        // the same property.
        server = new QDHealthServer().start().useForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the base-address property, including the one unreachableHostReachesOnError sets,
        // so a later test doesn't inherit a dead address.
        System.clearProperty(QDHealthServer.PROPERTY);
    }

    private Outcome send(ApiRequest request, Outcome outcome) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        new NetworkWorker(context).sendRequest(request);
        outcome.await();
        return outcome;
    }

    @Test
    public void resultIsParsedFromWhatTheServerStored() throws Exception {
        // Seeds the store so the launch response carries exactly one image and a true
        // daily-request flag.
        server.store().insert("launch_images", "image_url", "http://img/1.png", "type", "ad");
        server.store().set("force_daily_request", true);
        Outcome outcome = new Outcome();
        send(new LaunchRequest(outcome), outcome);

        // The error's text is the failure message, so a failed request shows its cause instead of
        // a bare null.
        assertNotNull(String.valueOf(outcome.error), outcome.result);
        LaunchConfig config = (LaunchConfig) outcome.result.getValue();
        List images = config.getImageList();
        assertEquals(1, images.size());
        assertEquals("http://img/1.png", ((LaunchImage) images.get(0)).getImageUrl());
        assertTrue(config.isForceDailyRequest());
        // the common params, with assets/vendor.txt's vendor, go out with the request
        String sent = server.requests().get(0);
        // The whole recorded request is the failure message when either parameter is missing.
        assertTrue(sent, sent.contains("platform=android") && sent.contains("vendor=qdhealth"));
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        Outcome outcome = new Outcome();
        // An anonymous subclass changes only the path, pointing it at one the server has no
        // handler for. The server answers 404, which reaches onError as a ServerException carrying
        // that code.
        send(new LaunchRequest(outcome) {
            @Override
            public String getPath() {
                return "/api/no_such_path/";
            }
        }, outcome);
        assertTrue(String.valueOf(outcome.error), outcome.error instanceof ServerException);
        assertEquals(404, ((ServerException) outcome.error).getCode());
    }

    @Test
    public void unreachableHostReachesOnError() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port from the system, and closing the socket at once leaves
        // a port nothing listens on, so connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // Overrides the address that useForApp set, so this request goes to the closed port.
        System.setProperty(QDHealthServer.PROPERTY, "http://127.0.0.1:" + closedPort);
        Outcome outcome = new Outcome();
        send(new LaunchRequest(outcome), outcome);
        assertNotNull(outcome.error);
        assertEquals(null, outcome.result);
    }
}
