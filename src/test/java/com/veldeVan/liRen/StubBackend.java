/*
 * Runs a Python stub server for the tests and publishes its address as system properties that the
 * app's client and the JVM's HTTP stack read. start() may be called from many test classes; only
 * the first call launches the process, and a shutdown hook ends it with the JVM.
 */
package com.veldeVan.liRen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the stub backend (stubs/server/server.py) once per test run on a free port of this machine
 * and points ApiClient at it through the liRen.apiBaseUrl setting, and the server's picture hosts
 * through the JVM's HTTP proxy setting (127.0.0.1 itself bypasses the proxy).
 */
public final class StubBackend {
    private static Process process;

    private StubBackend() {
    }

    public static synchronized void start() throws IOException {
        if (process != null) {
            return;
        }
        // The script path comes from the stub.server property; "0" asks for a free port, and the
        // server's stderr goes to this JVM's stderr.
        process = new ProcessBuilder("python3", System.getProperty("stub.server"), "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its first line, which must name the port.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.startsWith("PORT ")) {
            throw new IOException("stub backend did not start: " + line);
        }
        // Skips "PORT ", so a line "PORT 5123" gives the port 5123.
        String port = line.substring(5).trim();
        System.setProperty("liRen.apiBaseUrl", "http://127.0.0.1:" + port + "/api/");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        // Ends the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
    }
}
