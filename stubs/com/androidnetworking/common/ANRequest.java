// Stand-in for Fast Android Networking's request and its GET builder (com.androidnetworking.common.ANRequest), written for this project.
package com.androidnetworking.common;

import android.os.Handler;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ANRequest<T> {

    public static class GetRequestBuilder<T> {

        public final String url;
        public Priority mPriority = Priority.HIGH;

        public GetRequestBuilder(String url) {
            this.url = url;
        }
    }

    private final String url;

    public ANRequest(GetRequestBuilder<T> builder) {
        url = builder.url;
    }

    /**
     * Ignores the priority and runs each request in turn on one worker thread, posting the result
     * to the main thread.
     */
    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = ANImageLoader.mainThreadHandler();
        ANRequestQueue.worker().execute(() -> {
            try {
                JSONObject response = new JSONObject(get());
                main.post(() -> listener.onResponse(response));
            } catch (ANError error) {
                main.post(() -> listener.onError(error));
            } catch (Exception e) {
                ANError error = new ANError(e);
                main.post(() -> listener.onError(error));
            }
        });
    }

    private String get() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new ANError("HTTP " + code + " for " + url, code);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
