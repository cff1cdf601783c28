// Stand-in for the shop's server, for starting the app on this machine. It holds no answers of its
// own: a request for /a/b/c is answered with the file a/b/c.json of the data folder (404 when there
// is none), and every request is printed (method, path, headers, parameters, body).
// Run: java stubs/shopserver/ShopServer.java [port, default 8080] [data folder, default stub-data]
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

public class ShopServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stub-data").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("Answering on port " + port + " from " + data);
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        System.out.println(exchange.getRequestMethod() + " " + path);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            System.out.println("  " + header.getKey() + ": " + String.join(", ", header.getValue()));
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String param : query.split("&")) {
                System.out.println("  param " + URLDecoder.decode(param, StandardCharsets.UTF_8));
            }
        }
        if (body.length > 0) {
            System.out.println("  body " + new String(body, StandardCharsets.UTF_8));
        }
        Path file = data.resolve(path.replaceFirst("^/+", "") + ".json").normalize();
        int status = file.startsWith(data) && Files.isRegularFile(file) ? 200 : 404;
        byte[] answer = status == 200 ? Files.readAllBytes(file)
                : ("no file " + data.relativize(file) + " in the data folder").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
