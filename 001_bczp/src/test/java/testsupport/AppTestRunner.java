package testsupport;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import testsupport.shared.SharedServer;

/**
 * Robolectric with the backend stand-in: before any app class loads, it starts the stand-in on a
 * free port of 127.0.0.1 (once per test JVM) and points the app's server setting at it. The
 * stand-in and testsupport.shared stay outside the sandbox, so tests reach the same server instance.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        SharedServer.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("testsupport.shared.")
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}
