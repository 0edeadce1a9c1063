// Stand-in for the app's backend, which can't be had: a small HTTP server on loopback that serves
// the chapter, definition and exercise lists from maths.json beside this file, and the PDFs under
// pdf/ that they point at. Run from the project folder: MathsServer [port], 8080 by default.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

public final class MathsServer {
    public static final Path DATA = Path.of("stubs", "server");

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress().getPort();
        System.out.println("Serving on http://localhost:" + port);
    }

    public static HttpServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(DATA.resolve("maths.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/chapters", exchange -> sendList(exchange, data.getAsJsonArray("chapters"), null));
        server.createContext("/definitions", exchange -> sendList(exchange, data.getAsJsonArray("definitions"), null));
        // The exercises of one chapter: a form POST whose field id is the chapter's id.
        server.createContext("/exercises", exchange -> {
            String chapterId = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && pair[0].equals("id")) {
                    chapterId = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
            sendList(exchange, data.getAsJsonArray("exercises"), chapterId);
        });
        server.createContext("/pdf/", exchange -> {
            Path file = DATA.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "application/pdf", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    // Sends the list, only the rows of chapterId when one is given, with its PDF paths made into
    // this server's URLs.
    public static void sendList(HttpExchange exchange, JsonArray rows, String chapterId) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray list = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.deepCopy().getAsJsonObject();
            if (chapterId != null && !chapterId.equals(row.get("chapID").getAsString())) {
                continue;
            }
            for (String field : new String[]{"pdf", "defPdf"}) {
                if (row.has(field)) {
                    row.addProperty(field, base + row.get(field).getAsString());
                }
            }
            list.add(row);
        }
        send(exchange, 200, "application/json; charset=utf-8", list.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
