// Stand-in for Fast Android Networking's request queue (com.androidnetworking.internal.ANRequestQueue), written for this project.
package com.androidnetworking.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequestQueue {

    private static ExecutorService worker;

    public static void initialize() {
        worker();
    }

    // The single worker thread requests run on (no counterpart in the library).
    public static synchronized ExecutorService worker() {
        if (worker == null) {
            // One daemon thread runs requests one at a time, unlike the library's pool.
            worker = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "json-http");
                thread.setDaemon(true);
                return thread;
            });
        }
        return worker;
    }
}
