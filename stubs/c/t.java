// Stand-in for the HTTP client's URL parts (short name c.t), written for this project.
package c;

import java.net.URI;

public class t {

    private final URI uri;

    public t(String url) {
        uri = URI.create(url);
    }

    public String b() {
        String path = uri.getRawPath();
        return path == null || path.isEmpty() ? "/" : path;
    }

    public String d() {
        return uri.getRawQuery();
    }
}
