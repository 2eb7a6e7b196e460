// Stand-in for the frames asset host (http://assets.example), written for this project: serves a folder over HTTP on loopback.
package assets.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

public final class FramesServer {

    private final HttpServer server;
    private final Path root;
    /** Requests served so far, so a run can tell whether the app asked for anything. */
    public final AtomicInteger requests = new AtomicInteger();

    private FramesServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile().toPath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static FramesServer start(File root) throws IOException {
        return new FramesServer(root, 0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
    }

    // Requests arrive through the proxy settings in absolute form (GET http://assets.example/frames/...);
    // getPath() gives the same path for those and for plain ones.
    private void serve(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try (exchange) {
            Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            // PNGs go out as plain bytes: the JVM's URLConnection.getContent() would turn image/png into an
            // AWT image producer, while the app reads it as an InputStream.
            String type = file.toString().endsWith(".png") ? "application/octet-stream" : "application/json";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/assets/example/www");
        FramesServer server = new FramesServer(root, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + server.root + " on http://127.0.0.1:" + server.port()
                + " (use it as the HTTP proxy for assets.example)");
    }
}
