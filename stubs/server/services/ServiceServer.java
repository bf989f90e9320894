/*
 * Stand-in for the outside web services the app calls by URL (the app-config mock "…/app/app", showapi's oil
 * prices /138-46, road conditions /1638-2 and news /109-35): a small HTTP server on this machine that computes
 * each answer from the JSON files of its data folder (app.json, oil.json, conditions.json, news.json) and the
 * request's parameters (GET query or form-POST body). Tests start it in-process; alone:
 * java -cp <gson jar>:<classes> services.ServiceServer [data dir] [port]   (defaults stubs/data/service, 8080).
 */
package services;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ServiceServer {

    private final File dataDir;
    private HttpServer server;

    public ServiceServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Binds the loopback address on a free port; returns the base URL "http://127.0.0.1:PORT". */
    public String start() throws IOException {
        return start(0);
    }

    private String start(int port) throws IOException {
        InetAddress host = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        return "http://" + host.getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Only the parameters read below count. Anything else, such as showapi's showapi_appid and
        // showapi_sign, is ignored, so no call is refused for its credentials as showapi would
        // refuse it.
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(readAll(in), StandardCharsets.UTF_8), params);
        }
        String body;
        if (path.endsWith("/app/app")) {
            body = read("app.json");
        } else if (path.endsWith("/138-46")) {
            body = oil(params.get("prov"));
        } else if (path.endsWith("/1638-2")) {
            body = conditions(params.get("proId"));
        } else if (path.endsWith("/109-35")) {
            body = news(params);
        } else {
            body = null;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String oil(String prov) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement row : rows("oil.json")) {
            if (row.getAsJsonObject().get("prov").getAsString().equals(prov)) {
                list.add(row);
            }
        }
        JsonObject resBody = new JsonObject();
        resBody.add("list", list);
        return wrap(resBody);
    }

    private String conditions(String proId) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows("conditions.json")) {
            if (row.getAsJsonObject().get("proId").getAsString().equals(proId)) {
                JsonObject item = new JsonObject();
                item.add("info", row.getAsJsonObject().get("info"));
                item.add("time", row.getAsJsonObject().get("time"));
                result.add(item);
            }
        }
        JsonObject resBody = new JsonObject();
        resBody.add("result", result);
        return wrap(resBody);
    }

    private String news(Map<String, String> params) throws IOException {
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        int maxResult = params.containsKey("maxResult") ? Integer.parseInt(params.get("maxResult")) : 20;
        String title = params.get("title");
        boolean needContent = "1".equals(params.get("needContent"));
        JsonArray matching = new JsonArray();
        for (JsonElement row : rows("news.json")) {
            if (title == null || row.getAsJsonObject().get("title").getAsString().contains(title)) {
                matching.add(row);
            }
        }
        JsonArray contentlist = new JsonArray();
        for (int i = (page - 1) * maxResult; i < Math.min(matching.size(), page * maxResult); i++) {
            JsonObject item = matching.get(i).getAsJsonObject().deepCopy();
            if (!needContent) {
                item.remove("content");
            }
            contentlist.add(item);
        }
        JsonObject pagebean = new JsonObject();
        pagebean.addProperty("allPages", (matching.size() + maxResult - 1) / maxResult);
        pagebean.addProperty("currentPage", page);
        pagebean.addProperty("allNum", matching.size());
        pagebean.addProperty("maxResult", maxResult);
        pagebean.add("contentlist", contentlist);
        JsonObject resBody = new JsonObject();
        resBody.add("pagebean", pagebean);
        return wrap(resBody);
    }

    private static String wrap(JsonObject resBody) {
        JsonObject answer = new JsonObject();
        // Every matched path answers with code 0, whereas showapi sets a non-zero showapi_res_code
        // and an error message when a call fails.
        answer.addProperty("showapi_res_code", 0);
        answer.add("showapi_res_body", resBody);
        return answer.toString();
    }

    private JsonArray rows(String name) throws IOException {
        return JsonParser.parseString(read(name)).getAsJsonArray();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void parse(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data/service");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println(new ServiceServer(dataDir).start(port));
    }
}
