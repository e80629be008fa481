package testsupport.shared;

import stubserver.StubServer;

/**
 * Holds the one backend stand-in of the test JVM. This package and the stand-in stay outside
 * Robolectric's sandbox, so the runner and the tests see the same instance.
 */
public final class SharedServer {

    private static StubServer sServer;

    private SharedServer() {
    }

    public static synchronized StubServer get() {
        if (sServer == null) {
            sServer = StubServer.start(0);
            System.setProperty("app.server", sServer.url());
        }
        return sServer;
    }
}
