/*
 * Each test gets its own server, loaded from the seed file and with no registered users, plus a
 * client that signs with the app key and secret. The server is stopped afterwards, so no state
 * carries into the next test. JUnit runs this class's @BeforeEach before those of subclasses, so
 * subclasses may register users in theirs.
 */
package com.evnovik.im.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;

import com.evnovik.im.sdk.exception.EvnovikImException;

import imserver.StandInImServer;

/**
 * Starts a fresh stand-in IM server (stubs/) on 127.0.0.1 for each test, and a client built by
 * EvnovikImClientBuilder against it.
 */
abstract class StandInServerTest {

    static final String APP_KEY = "test-app-key";
    static final String APP_SECRET = "test-app-secret";

    StandInImServer server;
    EvnovikIm im;

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the server take any free port, and port() reads it back to build the client
        // URL.
        server = StandInImServer.start("127.0.0.1", 0, APP_KEY, APP_SECRET, Paths.get("stubs/seed.json"));
        im = client(APP_SECRET);
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /**
     * Builds a client for this test's server with the given secret; a wrong secret lets tests see
     * the 401 refusal.
     */
    EvnovikIm client(String appSecret) {
        return new EvnovikImClientBuilder().build("http://127.0.0.1:" + server.port(), APP_KEY, appSecret);
    }

    void register(String... userIds) {
        for (String userId : userIds) {
            // The nickname is the id plus "-nick" and the portrait is the id plus ".png"; the
            // tests compare against these values.
            im.registerUser(userId, userId + "-nick", userId + ".png");
        }
    }

    /**
     * Passes only if the call throws EvnovikImException with exactly this code.
     */
    static void assertRefused(int code, Executable call) {
        assertEquals(code, assertThrows(EvnovikImException.class, call).getCode());
    }
}
