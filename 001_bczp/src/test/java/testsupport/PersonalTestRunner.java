package testsupport;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * AppTestRunner for the screens that pay: the served WeChat SDK (com.tencent.mm.opensdk) is
 * built without the stack map frames that Robolectric's rewritten classes need (VerifyError in
 * WXAPIFactory.createWXAPI), so it is loaded into the sandbox as it is, uninstrumented.
 */
public class PersonalTestRunner extends AppTestRunner {

    public PersonalTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentPackage("com.tencent.mm.opensdk.")
                .build();
    }
}
