/*
 * Stand-in for the material download server: a static file server on the loopback address,
 * built on the JDK's com.sun.net.httpserver.
 */
package materialserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves GET requests for the files under a root folder on 127.0.0.1 and a free port: 200 with
 * the bytes, 404 for anything missing or outside the root, 405 for other methods.
 */
public class MaterialServer {

    private final HttpServer server;

    private MaterialServer(HttpServer server) {
        this.server = server;
    }

    public static MaterialServer start(File root) throws IOException {
        final String base = root.getCanonicalPath() + File.separator;
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            try {
                File file = new File(base, exchange.getRequestURI().getPath());
                if (!"GET".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                } else if (!file.getCanonicalPath().startsWith(base) || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    send(exchange, Files.readAllBytes(file.toPath()));
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return new MaterialServer(server);
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        // A length of 0 would mean a chunked body; -1 says there is no body.
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
