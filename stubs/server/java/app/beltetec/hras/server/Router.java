/*
 * Part of the replacement for the HR server that can't be had here: the route table
 * (method + path template with {params}, matched ignoring case).
 */
package app.beltetec.hras.server;

import java.util.ArrayList;
import java.util.List;

/**
 * get/post/put/delete register routes that need "Authorization: Bearer <token>"; open() those the
 * app calls without that header. When several templates fit a path, the one with the most literal
 * segments wins, so /api/Employees/GetHome is not taken for /api/employees/{id}.
 */
public final class Router {

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.segments = split(template);
            this.auth = auth;
            this.handler = handler;
        }

        int literals() {
            int count = 0;
            for (String segment : segments) {
                if (!segment.startsWith("{")) {
                    count++;
                }
            }
            return count;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String template, Handler handler) {
        routes.add(new Route("GET", template, true, handler));
    }

    public void post(String template, Handler handler) {
        routes.add(new Route("POST", template, true, handler));
    }

    public void put(String template, Handler handler) {
        routes.add(new Route("PUT", template, true, handler));
    }

    public void delete(String template, Handler handler) {
        routes.add(new Route("DELETE", template, true, handler));
    }

    /** A route called without an Authorization header (e.g. login). */
    public void open(String method, String template, Handler handler) {
        routes.add(new Route(method.toUpperCase(), template, false, handler));
    }

    /** The best route for the request, with its {params} put into the request; null if none. */
    Route match(Request request) {
        String[] path = split(request.path);
        Route best = null;
        for (Route route : routes) {
            if (route.method.equals(request.method) && fits(route, path)
                    && (best == null || route.literals() > best.literals())) {
                best = route;
            }
        }
        if (best != null) {
            for (int i = 0; i < path.length; i++) {
                String segment = best.segments[i];
                if (segment.startsWith("{")) {
                    request.params.put(segment.substring(1, segment.length() - 1), path[i]);
                }
            }
        }
        return best;
    }

    private static boolean fits(Route route, String[] path) {
        if (route.segments.length != path.length) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            String segment = route.segments[i];
            if (!segment.startsWith("{") && !segment.equalsIgnoreCase(path[i])) {
                return false;
            }
        }
        return true;
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
