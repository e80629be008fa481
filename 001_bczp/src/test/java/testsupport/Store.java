package testsupport;

/**
 * ObjectBox's JVM native library (io.objectbox:objectbox-linux) is served for x86_64 only. On other
 * machines, or with -Dobjectbox.standin=true, AppTestRunner registers an in-memory stand-in for it
 * (objectboxstandin.ObjectBoxShadows, in stubs/objectbox-arm) so that the store works in the tests.
 */
public final class Store {

    private Store() {
    }

    /** Whether the tests run the store on the stand-in rather than the native library. */
    public static boolean standIn() {
        String arch = System.getProperty("os.arch");
        return Boolean.getBoolean("objectbox.standin") || !("amd64".equals(arch) || "x86_64".equals(arch));
    }
}
