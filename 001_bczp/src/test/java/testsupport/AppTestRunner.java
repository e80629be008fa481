package testsupport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import objectboxstandin.ObjectBoxShadows;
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

    /**
     * Static caches that would carry one test's state into the next in the shared sandbox:
     * ButterKnife's click debouncer turns clicks back on with a main-looper task (a test that ends
     * right after a click would leave every @OnClick of the later tests dead), and androidx's
     * FileProvider keeps the first test's data folders. The store's updates are kept in order
     * (Store.deliverInOrder).
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Field enabled = sandbox.getRobolectricClassLoader()
                .loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field roots = sandbox.getRobolectricClassLoader()
                .loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Method inOrder = sandbox.getRobolectricClassLoader().loadClass("testsupport.Store").getDeclaredMethod("deliverInOrder");
        inOrder.setAccessible(true);
        inOrder.invoke(null);
    }

    /**
     * After each test, the requests its screens started finish and their answers reach the main
     * thread (MainSteps.settle), so that none arrives during the next test.
     */
    @Override
    protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass)
            throws InitializationError {
        return new HelperTestRunner(bootstrappedTestClass) {
            @Override
            protected Statement methodBlock(FrameworkMethod method) {
                Statement test = super.methodBlock(method);
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        try {
                            test.evaluate();
                        } finally {
                            bootstrappedTestClass.getClassLoader().loadClass("testsupport.MainSteps")
                                    .getMethod("settle").invoke(null);
                        }
                    }
                };
            }
        };
    }

    /**
     * Where ObjectBox's native library can't load (see Store.standIn), its in-memory stand-in's
     * shadows join the configuration (the classes they name are then instrumented).
     */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] shadows = super.getExtraShadows(method);
        if (!Store.standIn()) {
            return shadows;
        }
        List<Class<?>> all = new ArrayList<>(Arrays.asList(shadows));
        all.addAll(ObjectBoxShadows.SHADOWS);
        return all.toArray(new Class<?>[0]);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("testsupport.shared.")
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}
