/*
 * Part of the replacement for the HR server that can't be had here: starts it (as a process by
 * main, or in-process by tests), checks the login token and sends each request to its route.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Listens on localhost (the app's base_url is http://localhost:8765/). Each start loads a fresh
 * store from the seed, so tests do: server = HrServer.start(8765); ... server.stop();
 */
public final class HrServer {

    public static final int DEFAULT_PORT = 8765;

    /** OkHttp's test server does the HTTP; it takes the "//Payrolls/..." request lines that the JDK's refuses. */
    private static final Logger HTTP_LOG = Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer http = new MockWebServer();
    private final Store store;
    private final Router router = new Router();
    private volatile boolean verbose;

    private HrServer(int port, Store store) throws IOException {
        this.store = store;
        AuthRoutes.register(router);
        SettingsRoutes.register(router);
        HomeRoutes.register(router);
        AttendanceRoutes.register(router);
        BreakRoutes.register(router);
        BirthdayRoutes.register(router);
        EmployeeRoutes.register(router);
        ProfileRoutes.register(router);
        SalaryRoutes.register(router);
        EwaRoutes.register(router);
        CoachingRoutes.register(router);
        ReprimandRoutes.register(router);
        AssetRoutes.register(router);
        TravelRoutes.register(router);
        TaskRoutes.register(router);
        ActivityRoutes.register(router);
        ReimbursementRoutes.register(router);
        LoanRoutes.register(router);
        XenditRoutes.register(router);
        DayOffRoutes.register(router);
        OvertimeRoutes.register(router);
        ApproverRoutes.register(router);
        EvaluationRoutes.register(router);
        TrackRecordRoutes.register(router);
        OrganizationRoutes.register(router);
        ScheduleRoutes.register(router);
        InsuranceRoutes.register(router);
        NotificationRoutes.register(router);
        // Uploaded files come back by URL; image loaders send no Authorization header.
        router.open("GET", "/files/{name}", request -> {
            byte[] data = request.store.file(request.path("name"));
            return data == null ? Reply.fail(404, 404, "File tidak ditemukan")
                    : Reply.bytes(request.store.fileType(request.path("name")), data);
        });

        HTTP_LOG.setLevel(Level.WARNING);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return serve(recorded);
            }
        });
        http.start(InetAddress.getLoopbackAddress(), port);
    }

    /** Starts a server with a fresh store from the seed. */
    public static HrServer start(int port) throws IOException {
        return new HrServer(port, Store.load());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HrServer server = start(port);
        server.verbose = true;
        System.out.println("HR server listening on http://localhost:" + server.port() + "/");
    }

    public void stop() {
        try {
            http.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getPort();
    }

    /** How many requests have come in since the start. */
    public int requestCount() {
        return http.getRequestCount();
    }

    /** How many of the requests that came in since the last call asked for a path that matches. */
    public int takeRequests(Predicate<String> path) throws InterruptedException {
        int asked = 0;
        for (RecordedRequest recorded; (recorded = http.takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) {
            asked += path.test(recorded.getPath()) ? 1 : 0;
        }
        return asked;
    }

    private MockResponse serve(RecordedRequest recorded) {
        Reply reply;
        try {
            Request request = Request.read(recorded, store);
            Router.Route route = router.match(request);
            if (route == null) {
                reply = Reply.fail(404, 404, "Not found: " + request.method + " " + request.path);
            } else {
                authenticate(request);
                if (route.auth && request.employee == null) {
                    // The screens check isSuccessful() first and show their generic error otherwise.
                    reply = Reply.fail(401, 401, "Sesi tidak valid, silakan login kembali");
                } else {
                    reply = route.handler.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, 500, "Server error: " + e);
        }
        if (verbose) {
            System.out.println(recorded.getMethod() + " " + recorded.getPath() + " -> " + reply.status);
        }
        return new MockResponse().setResponseCode(reply.status).setHeader("Content-Type", reply.contentType)
                .setBody(new Buffer().write(reply.body));
    }

    /** Sets the request's employee from "Authorization: Bearer <token>" when that token has a session. */
    private void authenticate(Request request) {
        String header = request.headers.get("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return;
        }
        String token = header.substring(7).trim();
        JsonObject session = store.findBy("sessions", "token", token);
        if (session != null && token.equals(Store.text(session, "token"))) {
            request.token = token;
            request.employee = store.find("employees", Store.text(session, "employeeID"));
        }
    }
}
