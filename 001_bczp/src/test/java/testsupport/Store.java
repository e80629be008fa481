package testsupport;

import static org.junit.Assume.assumeTrue;

/**
 * ObjectBox's JVM native library (io.objectbox:objectbox-linux) is served for x86_64 only, so on
 * other machines the store can't load and the tests that need it are skipped for that reason.
 */
public final class Store {

    private Store() {
    }

    public static void assumeLoads() {
        String arch = System.getProperty("os.arch");
        assumeTrue("ObjectBox's native library is served for x86_64 only",
                "amd64".equals(arch) || "x86_64".equals(arch));
    }
}
