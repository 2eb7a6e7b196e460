// Stand-in for the JSON-over-HTTP library's GET request and its builder (short name b.b.b.a_2), written for this project.
package b.b.b;

import android.os.Handler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class a_2<T> {

    public static class g<T> {

        public final String url;
        public f a = f.HIGH;

        public g(String url) {
            this.url = url;
        }
    }

    private final String url;

    public a_2(g<T> builder) {
        url = builder.url;
    }

    public void a(b.b.f.b_2 listener) {
        Handler main = b.b.g.a_2.a();
        b.b.g.b_2.a().execute(() -> {
            try {
                JSONObject response = new JSONObject(get());
                main.post(() -> listener.a(response));
            } catch (b.b.d.a_2 error) {
                main.post(() -> listener.a(error));
            } catch (Exception e) {
                b.b.d.a_2 error = new b.b.d.a_2(e);
                main.post(() -> listener.a(error));
            }
        });
    }

    private String get() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new b.b.d.a_2("HTTP " + code + " for " + url, code);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
