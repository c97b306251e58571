// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One loopback HTTP server answering both of the app's back ends: EMS (JSON bodies, {"data","message"} replies) and
 * CMS (form fields, "*.ashx" names, bare JSON lists). Routes on the last path segment, whatever the base or method;
 * answers HTTP/1.1 "200 OK" with JSON made by Gson. State lives in {@link #db} while it runs.
 */
public class BackendServer {
    public final Db db;
    public final Map<String, Route> routes = new HashMap<>();
    /** The names of the calls received, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    static final Gson GSON = new Gson();

    private BackendServer(Db db, int port) throws IOException {
        this.db = db;
        LoginRoutes.register(routes, db);
        DashboardRoutes.register(routes, db);
        AttendanceRoutes.register(routes, db);
        ExamRoutes.register(routes, db);
        RosterRoutes.register(routes, db);   // after ExamRoutes: shares its marks-entry name
        QuestionRoutes.register(routes, db);
        LeaveRoutes.register(routes, db);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) with the seed of {@link Db#load()}. */
    public static BackendServer start(int port) { return start(port, Db.load()); }

    public static BackendServer start(int port, Db db) {
        try { return new BackendServer(db, port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL ending in "/", e.g. http://127.0.0.1:8080/ . */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            String[] segs = path.split("/");
            String name = segs.length == 0 ? "" : segs[segs.length - 1];
            calls.add(name);
            Req req = new Req(name, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), ex.getRequestURI().getRawQuery());
            Route route = routes.get(name);
            if (route == null) for (Map.Entry<String, Route> e : routes.entrySet()) if (e.getKey().equalsIgnoreCase(name)) route = e.getValue();
            if (route == null) { code = 404; out = Reply.row("error", "no such call: " + name); }
            else synchronized (db) { out = route.handle(req); }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = Reply.row("error", String.valueOf(e));
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** Runs until killed: {@code java stub.server.BackendServer [port]} (default 8080) from the project root. */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement back end listening on " + s.url() + " (" + s.routes.size() + " calls)");
    }
}
