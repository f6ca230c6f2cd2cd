/*
 * start binds an HttpServer whose one handler reads each request body on the URL's path whole as
 * UTF-8, passes it to answer, and returns the result as a JSON 200 with its exact byte length;
 * stop shuts the server down with no delay.
 */
package com.obmebex.sdkall.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A small loopback stand-in for the channel server that checks a login token. It reads
 * {"userId": ...} and answers code 15 with the id for a non-empty one, and code 16 with an empty
 * id otherwise. It binds 127.0.0.1 on the port of the URL it is given.
 */
public class ChannelServer {

    public static final int CODE_OK = 15;
    public static final int CODE_REFUSED = 16;

    private final HttpServer server;

    private ChannelServer(HttpServer server) {
        this.server = server;
    }

    public static ChannelServer start(String url) throws IOException {
        URL address = new URL(url);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", address.getPort()), 0);
        server.createContext(address.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = answer(readAll(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return new ChannelServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    static String answer(String request) {
        try {
            String userId = new JSONObject(request).optString("userId");
            boolean ok = !userId.isEmpty();
            JSONObject args = new JSONObject().put("userId", userId);
            return new JSONObject()
                    .put("code", ok ? CODE_OK : CODE_REFUSED)
                    .put("message", ok ? "token ok" : "empty userId")
                    .put("data", new JSONObject().put("args", args))
                    .toString();
        } catch (Exception e) {
            return "{\"code\":" + CODE_REFUSED + ",\"message\":\"bad request\",\"data\":{\"args\":{\"userId\":\"\"}}}";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
