/*
 * Offline.during first opens a ServerSocket on port 0 and closes it, which gives a port that was
 * free a moment ago. It points http.proxyPort at that port and empties http.nonProxyHosts so that
 * loopback requests go through the proxy too. It then runs the steps and sets the properties back
 * afterwards.
 */
package com.veldeVan.liRen.homepage;

import java.net.ServerSocket;

/**
 * Runs steps with the stub backend out of reach, as when the phone is offline: every request,
 * 127.0.0.1's too, goes to a proxy port where nothing listens, so it fails at once.
 */
public final class Offline {
    private Offline() {
    }

    /**
     * Unlike Runnable, run may throw a checked exception, and during passes it on to the caller.
     */
    public interface Steps {
        void run() throws Exception;
    }

    public static void during(Steps steps) throws Exception {
        String port = System.getProperty("http.proxyPort");
        int closed;
        // Closing the socket when the try block ends leaves nothing listening on the port that was
        // picked.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            steps.run();
        } finally {
            System.clearProperty("http.nonProxyHosts");
            System.setProperty("http.proxyPort", port);
        }
    }
}
