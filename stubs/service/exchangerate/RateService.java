/*
 * Stand-in for the exchange-rate web service (https://api.exchangerate.host), which can't be had
 * here. It answers /convert?from=A&to=B with {"result": the value of one A in B}, the cross rate
 * of its table of rates against the US dollar; a code outside the table gets an answer without
 * "result". Start it with: java stubs/service/exchangerate/RateService.java [port] (8089 if none).
 */
package exchangerate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RateService {

    /** Units of each currency that one US dollar buys. */
    static final Map<String, Double> PER_DOLLAR = Map.ofEntries(
            Map.entry("USD", 1.0), Map.entry("EUR", 0.92), Map.entry("GBP", 0.79),
            Map.entry("INR", 83.2), Map.entry("AUD", 1.52), Map.entry("CAD", 1.36),
            Map.entry("AED", 3.6725), Map.entry("MYR", 4.7), Map.entry("CHF", 0.88),
            Map.entry("CNY", 7.2), Map.entry("THB", 35.5), Map.entry("SAR", 3.75),
            Map.entry("NZD", 1.65), Map.entry("JPY", 150.0), Map.entry("SGD", 1.34),
            Map.entry("PHP", 56.0), Map.entry("TRY", 32.0), Map.entry("HKD", 7.8),
            Map.entry("IDR", 15700.0), Map.entry("ZAR", 18.5), Map.entry("MXN", 17.0),
            Map.entry("SEK", 10.5), Map.entry("BRL", 5.0), Map.entry("HUF", 360.0),
            Map.entry("PKR", 280.0), Map.entry("QAR", 3.64), Map.entry("OMR", 0.385),
            Map.entry("KWD", 0.307), Map.entry("DKK", 6.9), Map.entry("NOK", 10.6),
            Map.entry("EGP", 48.0), Map.entry("KRW", 1330.0), Map.entry("PLN", 4.0),
            Map.entry("CZK", 23.0), Map.entry("ILS", 3.7), Map.entry("BHD", 0.376),
            Map.entry("JOD", 0.709), Map.entry("ISK", 138.0), Map.entry("XAU", 0.0005));

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Rate service on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the service on 127.0.0.1 at port, or at a free port for 0. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/convert", RateService::convert);
        server.start();
        return server;
    }

    private static void convert(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        Double from = PER_DOLLAR.get(query.get("from"));
        Double to = PER_DOLLAR.get(query.get("to"));
        String body = from == null || to == null
                ? "{\"success\":false,\"error\":\"unknown currency\"}"
                : "{\"success\":true,\"result\":" + (to / from) + "}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
