package app.beltetec.hras;

import app.beltetec.hras.server.HrServer;

import org.junit.rules.ExternalResource;

/**
 * The replacement HR server (stubs/server), started fresh for each test on the port that the app's
 * base_url names, and stopped after it.
 */
public class ServerRule extends ExternalResource {

    private HrServer server;

    // TEMP CHAOS BEGIN (lead removes before the last commit): with -Dflakec.chaos=true a thread holds
    // the store's lock at random, as a slow server answers.
    private volatile boolean chaos;

    private void startChaos() {
        if (!Boolean.getBoolean("flakec.chaos")) {
            return;
        }
        chaos = true;
        java.util.Random random = new java.util.Random();
        int hold = Integer.getInteger("flakec.hold", 200);
        Thread thread = new Thread(() -> {
            while (chaos) {
                try {
                    synchronized (server.store()) {
                        Thread.sleep(random.nextInt(hold));
                    }
                    Thread.sleep(random.nextInt(60));
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
    // TEMP CHAOS END

    @Override
    protected void before() throws Throwable {
        server = HrServer.start(HrServer.DEFAULT_PORT);
        startChaos(); // TEMP CHAOS
    }

    @Override
    protected void after() {
        chaos = false; // TEMP CHAOS
        server.stop();
    }

    public HrServer server() {
        return server;
    }
}
