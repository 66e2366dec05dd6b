/*
 * Stand-in for the Unsplash API, which these machines can't reach: answers GET /photos and
 * GET /search/photos from a data file (a photo a line: its id, then words that describe it), and
 * serves a PNG of one colour for each photo. Run: java UnsplashServer.java PORT DATAFILE (port 0
 * takes a free one); it prints its address, on 127.0.0.1.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import javax.imageio.ImageIO;

public class UnsplashServer {
    static final List<String[]> photos = new ArrayList<>();
    static String address;

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of(args[1]))) photos.add(line.trim().split("\\s+"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", UnsplashServer::handle);
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println(address);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        for (String pair : Objects.toString(exchange.getRequestURI().getRawQuery(), "").split("&")) {
            String[] kv = (pair + "=").split("=", 3);
            query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        int status = 200;
        String json;
        if (path.startsWith("/images/")) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            // Each image is one colour from the path's hash, whereas Unsplash serves real photos.
            for (int i = 0; i < 64 * 48; i++) image.setRGB(i % 64, i / 64, path.hashCode());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        } else if (!query.containsKey("client_id")) {
            status = 401;
            json = "{\"errors\":[\"OAuth error: no client_id given\"]}";
        } else if (path.equals("/photos") || path.equals("/search/photos")) {
            // The page parameter is ignored, so every request gets the first results; Unsplash
            // pages them with page.
            int perPage = Math.min(30, Integer.parseInt(query.getOrDefault("per_page", "10")));
            List<String> found = new ArrayList<>();
            for (String[] words : photos) {
                boolean matches = path.equals("/photos");
                for (int i = 1; i < words.length; i++) matches |= words[i].equalsIgnoreCase(query.get("query"));
                // Each photo carries only id and urls.regular, while Unsplash returns many more
                // fields and sizes.
                if (matches) found.add("{\"id\":\"" + words[0] + "\",\"urls\":{\"regular\":\"" + address + "/images/" + words[0] + ".png\"}}");
            }
            json = "[" + String.join(",", found.subList(0, Math.min(perPage, found.size()))) + "]";
            if (!path.equals("/photos")) {
                // Search wraps results alone; Unsplash also sends total and total_pages.
                json = "{\"results\":" + json + "}";
            }
        } else {
            status = 404;
            json = "{\"errors\":[\"Not found\"]}";
        }
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
