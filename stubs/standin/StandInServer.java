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
 * answers the commands the app sends (`GET /hello`, `GET /login`) with JSON built from a site configuration file
 * (stubs/standin/site-config.json by default). Each answer has the form
 * {"command": name, "response": {...}}; an unknown command gets a 404.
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
        } else if (command.equals("login")) {
            // The login request the site asks for; null when it asks for none.
            body = mapper.writeValueAsBytes(answer(command, mapper.readTree(config).get("login")));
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
        return hello;
    }
}
