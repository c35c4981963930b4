package app.beltetec.hras;

import app.beltetec.hras.server.HrServer;

import org.junit.rules.ExternalResource;

/**
 * The replacement HR server (stubs/server), started fresh for each test on the port that the app's
 * base_url names, and stopped after it.
 */
public class ServerRule extends ExternalResource {

    private HrServer server;

    @Override
    protected void before() throws Throwable {
        server = HrServer.start(HrServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public HrServer server() {
        return server;
    }
}
