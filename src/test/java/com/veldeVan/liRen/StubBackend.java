package com.veldeVan.liRen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the stub backend (stubs/server/server.py) once per test run on a free port of this machine
 * and points ApiClient at it through the liRen.apiBaseUrl setting.
 */
public final class StubBackend {
    private static Process process;

    private StubBackend() {
    }

    public static synchronized void start() throws IOException {
        if (process != null) {
            return;
        }
        process = new ProcessBuilder("python3", System.getProperty("stub.server"), "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.startsWith("PORT ")) {
            throw new IOException("stub backend did not start: " + line);
        }
        System.setProperty("liRen.apiBaseUrl", "http://127.0.0.1:" + line.substring(5).trim() + "/api/");
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
    }
}
