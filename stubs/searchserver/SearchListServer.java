/*
 * Stand-in for the app's search-list server, which can't be reached here. Answers
 * GET /search/getList.do?aid=N with {"searchs": [...]}, the list that stubs/search-list.json holds
 * for that aid (an empty one for an aid it does not know), and 404 for other paths.
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=searchserver.SearchListServer -Dexec.arguments=9080
 */
package searchserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SearchListServer {

    public static final String DATA_FILE = "stubs/search-list.json";

    public static HttpServer start(int port) throws IOException {
        final JsonObject lists;
        try (Reader reader = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            lists = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            int status = 404;
            String body = "not found";
            String query = exchange.getRequestURI().getQuery();
            if ("GET".equals(exchange.getRequestMethod())
                    && "/search/getList.do".equals(exchange.getRequestURI().getPath())) {
                String aid = "";
                for (String pair : (query == null ? "" : query).split("&")) {
                    if (pair.startsWith("aid=")) {
                        aid = pair.substring(4);
                    }
                }
                JsonObject response = new JsonObject();
                response.add("searchs", lists.has(aid) ? lists.getAsJsonArray(aid) : new JsonArray());
                status = 200;
                body = response.toString();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
