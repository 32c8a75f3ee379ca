import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.InstrumentableClosure;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.InstrumentedClosuresHelper;
import org.gradle.internal.classpath.InstrumentedGroovyMetaClassHelper;
import org.gradle.internal.scripts.ScriptOrigin;

public final class DefaultConfigClosure extends Closure implements GeneratedClosure, ScriptOrigin, InstrumentableClosure {
    public String getOriginalClassName() {
        return originalClassName;
    }
    private static final String originalClassName = "_BuildScript_$_run_closure1$_closure4";


    public String getContentHash() {
        return signature;
    }
    private static final String signature = "1088fe6cc1eba75a6babd17344588c04";

    public static transient boolean __$stMC;
    private static ClassInfo $staticClassInfo;

    public DefaultConfigClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    public Object doCall$original(Object it) throws Throwable {
        CallSite[] __$callSiteArray = $getCallSiteArray();
        __$callSiteArray[0].callCurrent(this, "com.example.qr_scanner");
        __$callSiteArray[1].callCurrent(this, 24);
        __$callSiteArray[2].callCurrent(this, 34);
        __$callSiteArray[3].callCurrent(this, 1);
        __$callSiteArray[4].callCurrent(this, "1.0");
        return __$callSiteArray[5].callCurrent(this, "androidx.test.runner.AndroidJUnitRunner");
    }

    public Object doCall(Object it) throws Throwable {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original(it);
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }

    @Generated
    public Object doCall$original() throws Throwable {
        $getCallSiteArray();
        return doCall(null);
    }

    public Object doCall() throws Throwable {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original();
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != DefaultConfigClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo local = $staticClassInfo;
        if (local == null) {
            $staticClassInfo = local = ClassInfo.getClassInfo(getClass());
        }
        return local.getMetaClass();
    }


    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[6];
        $fillCallSiteNames(names);
        return new CallSiteArray(DefaultConfigClosure.class, names);
    }

    private static void $fillCallSiteNames(String[] names) {
        names[0] = "applicationId";
        names[1] = "minSdk";
        names[2] = "targetSdk";
        names[3] = "versionCode";
        names[4] = "versionName";
        names[5] = "testInstrumentationRunner";
    }
    // ---- end Groovy dynamic invocation support ----


    // call sites are held softly and rebuilt once collected
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray result;
        if ($callSiteArray == null || (result = (CallSiteArray) $callSiteArray.get()) == null) {
            result = $createInstrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(result);
        }
        return result.array;
    }


    private static java.lang.ref.SoftReference $callSiteArray;

    private static CallSiteArray $createInstrumentedCallSiteArray() {
        CallSiteArray result = $createCallSiteArray();
        Instrumented.groovyCallSites(result);
        return result;
    }

    @Override
    public void setDelegate(Object delegate) {
        InstrumentedGroovyMetaClassHelper.addInvocationHooksInClosureDispatchObject(delegate, this.effectivelyInstrumented);
        super.setDelegate(delegate);
    }

    public void makeEffectivelyInstrumented() {
        this.effectivelyInstrumented = true;
        InstrumentedGroovyMetaClassHelper.addInvocationHooksToEffectivelyInstrumentClosure(this);
    }

    private boolean effectivelyInstrumented;
}
