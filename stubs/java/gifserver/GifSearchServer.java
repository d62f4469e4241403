// Stands in for the GIF search web service (a GIPHY-style search API) that the keyboard asks for
// GIFs: it answers searches from a folder of GIF files on this machine and serves the files.
package gifserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small HTTP server: GET /v1/gifs/search?api_key=K&q=Q&limit=L&offset=O lists the folder's GIFs
 * whose names contain the query, and GET /gifs/NAME serves one file.
 */
public class GifSearchServer {

    private final HttpServer server;
    private final File folder;

    private GifSearchServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/gifs/search", this::search);
        server.createContext("/gifs/", this::serveFile);
        server.start();
    }

    public static GifSearchServer start(File folder, int port) throws IOException {
        return new GifSearchServer(folder, port);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The api_key parameter is ignored here, unlike GIPHY, which turns down a search without a
     * valid key.
     */
    private void search(HttpExchange exchange) throws IOException {
        String query = "";
        int limit = 25;
        int offset = 0;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            String value = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
            if (parts[0].equals("q")) {
                query = value.toLowerCase();
            } else if (parts[0].equals("limit")) {
                limit = Integer.parseInt(value);
            } else if (parts[0].equals("offset")) {
                offset = Integer.parseInt(value);
            }
        }

        String[] names = folder.list();
        Arrays.sort(names);
        List<String> matches = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".gif") && name.toLowerCase().contains(query)) {
                matches.add(name);
            }
        }

        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/gifs/";
        StringBuilder data = new StringBuilder();
        int count = 0;
        for (int i = offset; i < matches.size() && count < limit; i++, count++) {
            // Each result has only images.original.url, unlike GIPHY, which also gives other
            // renditions and fields.
            data.append(count > 0 ? "," : "").append("{\"images\":{\"original\":{\"url\":\"")
                    .append(base).append(matches.get(i)).append("\"}}}");
        }
        String json = "{\"data\":[" + data + "],\"pagination\":{\"total_count\":" + matches.size()
                + ",\"count\":" + count + ",\"offset\":" + offset + "}}";
        send(exchange, 200, "application/json", json.getBytes("UTF-8"));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, "image/gif", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes("UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
