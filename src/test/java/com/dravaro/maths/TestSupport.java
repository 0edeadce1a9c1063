/*
 * Lets Robolectric tests aim the app's static api.Urls fields at a local MathsServer, either
 * started here on a free port or expected at a given port later, and then drive the main looper
 * until background work shows a result.
 */
package com.dravaro.maths;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.Urls;
import server.MathsServer;

/** Points the app at a server stand-in on a free port, and waits for the app's background work. */
final class TestSupport {

    static int freePort() throws IOException {
        // Port 0 makes the system pick an unused port, and the socket closes on return so that a
        // server started later can bind to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Points api.Urls at the port; the server there may be started later with MathsServer.start. */
    static String useServerAt(int port) {
        String base = "http://localhost:" + port;
        Urls.chapters = base + "/chapters";
        Urls.definitions = base + "/definitions";
        Urls.exercises = base + "/exercises";
        return base;
    }

    static HttpServer startServer() throws IOException {
        HttpServer server = MathsServer.start(0);
        useServerAt(server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper, frames included, until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 1000 rounds, each giving 10 ms of looper time and 10 ms of real sleep, so
        // about 10 s in all, which lets other threads post their work; the assert then fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
