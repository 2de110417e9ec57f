// Stand-in for the app's backend (not served): a small HTTP server on this machine for both generations' APIs.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Serves the program's calls under /app/ (ProgramApi) and the older generation's under /kstar/
 * (LegacyApi) from one Store loaded fresh from the seed. The app's base address is
 * http://127.0.0.1:18080/.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 18080;

    private final HttpServer server;
    private final Store store;

    private StandInServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts a server with a freshly seeded store on 127.0.0.1 at the port. */
    public static StandInServer start(int port) {
        try {
            Store store = Store.load();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ProgramApi.register(server, store);
            LegacyApi.register(server, store);
            server.start();
            return new StandInServer(server, store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }
}
