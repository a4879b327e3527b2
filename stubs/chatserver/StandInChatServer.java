// Stand-in for the app's AI chat server (no served package can be the language model behind it).
// A small HTTP server on 127.0.0.1 that answers the two calls of AiService under /ai/:
//   POST chat   - a list of {role, content} messages; the reply names the last user message and
//                 how many messages came with it, in ChatResponse's JSON form
//   GET  config - {freeCount, contextCount}, as given when the server starts
// Run: mvn -q compile exec:java -Dexec.mainClass=chatserver.StandInChatServer -Dexec.args="PORT [FREE_COUNT] [CONTEXT_COUNT]"
package chatserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.aichatgpt.model.ChatResponse;
import com.ixtaro.aichatgpt.model.Choice;
import com.ixtaro.aichatgpt.model.Config;
import com.ixtaro.aichatgpt.model.ConfigResponse;
import com.ixtaro.aichatgpt.model.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class StandInChatServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final int freeCount;
    private final int contextCount;

    public StandInChatServer(int port, int freeCount, int contextCount) throws IOException {
        this.freeCount = freeCount;
        this.contextCount = contextCount;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ai/chat", this::chat);
        server.createContext("/ai/config", this::config);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's aichat.baseUrl setting takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ai/";
    }

    private void chat(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        List<Message> messages = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                new TypeToken<List<Message>>() { }.getType());
        String last = "";
        for (Message message : messages == null ? Collections.<Message>emptyList() : messages) {
            if ("user".equals(message.role)) {
                last = message.content;
            }
        }
        Message reply = new Message();
        reply.role = "assistant";
        reply.content = "\n\nYou asked: \"" + last + "\" (" + (messages == null ? 0 : messages.size()) + " messages received)";
        Choice choice = new Choice();
        choice.message = reply;
        choice.finishReason = "stop";
        ChatResponse response = new ChatResponse();
        response.msg = "ok";
        response.records = Collections.singletonList(choice);
        send(exchange, 200, gson.toJson(response));
    }

    private void config(HttpExchange exchange) throws IOException {
        ConfigResponse response = new ConfigResponse();
        response.msg = "ok";
        response.config = new Config();
        response.config.freeCount = freeCount;
        response.config.contextCount = contextCount;
        send(exchange, 200, gson.toJson(response));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int freeCount = args.length > 1 ? Integer.parseInt(args[1]) : 3;
        int contextCount = args.length > 2 ? Integer.parseInt(args[2]) : 3;
        StandInChatServer server = new StandInChatServer(port, freeCount, contextCount);
        server.start();
        System.out.println("Stand-in chat server at " + server.baseUrl() + " (freeCount " + freeCount
                + ", contextCount " + contextCount + ")");
    }
}
