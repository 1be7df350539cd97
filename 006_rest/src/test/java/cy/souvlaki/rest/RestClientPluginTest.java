package cy.souvlaki.rest;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class RestClientPluginTest {
    private HttpServer shop;
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
        shop.stop(0);
    }

    /** A shop on this machine answering the login and the purchases requests. */
    private Console start(String login, String purchases) throws Exception {
        shop = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        shop.createContext("/login", exchange -> answer(exchange, login));
        shop.createContext("/purchases", exchange -> answer(exchange,
                "Bearer abc".equals(exchange.getRequestHeaders().getFirst("Authorization")) ? purchases : "{\"error\":\"bad token\"}"));
        shop.start();
        String base = "http://localhost:" + shop.getAddress().getPort();
        return Console.test(Map.of("RwRest/config.yml", "oauth:\n  email: a@b\n  password: p\n  login_url: " + base + "/login\n"
                + "  request_url: " + base + "/purchases\nsettings:\n  request_interval: 1\n  category_id: 1\n"), "006_rest");
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String until(String text) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 100 && !out.toString().contains(text); i++) {
            Thread.sleep(50);
            out.append(console.run("tick"));
        }
        return out.toString();
    }

    @Test
    void logsInKeepsTheTokenAndRunsThePurchases() throws Exception {
        console = start("{\"token_type\":\"Bearer\",\"token\":\"abc\"}", "{\"result\":[\"say bought\"]}");
        String out = until("Given 1 purchases");
        assertTrue(out.contains("Acquired a token") && out.contains("[broadcast] [Server] bought"), out);
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/RwRest/config.yml")).contains("token: Bearer abc"));
    }

    @Test
    void aRefusedLoginDisablesThePlugin() throws Exception {
        console = start("{\"error\":\"wrong password\"}", "{\"result\":[]}");
        String out = until("Disabling RwRest");
        assertTrue(out.contains("Unable to acquire OAuth token") && out.contains("Received null token"), out);
    }
}
