package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's API server, which these machines lack: a plain HTTP server on loopback that
 * answers the commands the app sends (`GET /hello`, `/session`, `/siteConfig`, `/login`, `/tabs`) with JSON
 * built from a site configuration file (stubs/standin/site-config.json by default). Each answer has the form
 * {"command": name, "response": {...}}. A tab's root URL gets a small HTML page with the tab's
 * title; anything else gets a 404.
 * Start it from a test or the launcher with {@link #start(int, File)}; port 8787 is the one the
 * manifest's server_url setting names.
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8787;
    public static final File DEFAULT_CONFIG = new File("stubs/standin/site-config.json");

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final File config;

    private StandInServer(HttpServer server, File config) {
        this.server = server;
        this.config = config;
    }

    public static StandInServer start(int port, File config) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer(http, config);
        http.createContext("/", standIn::handle);
        http.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String command = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        byte[] body;
        if (command.equals("hello")) {
            body = mapper.writeValueAsBytes(answer(command, hello()));
        } else if (command.equals("tabs")) {
            body = mapper.writeValueAsBytes(answer(command, badges()));
        } else if (command.matches("session|siteConfig|login")) {
            // The site's entry of that name: the signed-in profile, the navigation menu, the login
            // request the site asks for; null when it has none.
            body = mapper.writeValueAsBytes(answer(command, mapper.readTree(config).get(command)));
        } else if ((body = tabPage(command)) != null) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            status = 404;
            body = ("unknown command: " + command).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private ObjectNode answer(String command, JsonNode response) {
        ObjectNode answer = mapper.createObjectNode();
        answer.put("command", command);
        answer.set("response", response);
        return answer;
    }

    /** The badge count of each tab that has one, by tab id. */
    private JsonNode badges() throws IOException {
        ObjectNode badges = mapper.createObjectNode();
        for (JsonNode tab : mapper.readTree(config).path("tabs")) {
            if (tab.has("badge")) {
                badges.set(tab.path("id").asText(), tab.get("badge"));
            }
        }
        return badges;
    }

    /** The hello fields: the site's URLs and tabs, read anew from the configuration each time. */
    private JsonNode hello() throws IOException {
        JsonNode site = mapper.readTree(config);
        ObjectNode hello = mapper.createObjectNode();
        hello.put("server_url", url());
        hello.put("app_url", site.path("app_url").asText(url()));
        hello.set("tabs", site.path("tabs"));
        if (site.has("tabs_config")) {
            hello.set("tabs_config", site.get("tabs_config"));
        }
        if (site.has("tab_key")) {
            hello.set("tab_key", site.get("tab_key"));
        }
        return hello;
    }

    /** The page of the tab whose root URL has this path: its title as heading; null if no tab has it. */
    private byte[] tabPage(String path) throws IOException {
        for (JsonNode tab : mapper.readTree(config).path("tabs")) {
            if (java.net.URI.create(tab.path("root_url").asText()).getPath().replaceAll("^/+|/+$", "").equals(path)) {
                String title = tab.path("title").asText().replace("&", "&amp;").replace("<", "&lt;");
                return ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
