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

public final class DependenciesClosure extends Closure implements GeneratedClosure, ScriptOrigin, InstrumentableClosure {
    public String getOriginalClassName() {
        return originalClassName;
    }
    private static final String originalClassName = "_BuildScript_$_run_closure2";


    public String getContentHash() {
        return signature;
    }
    private static final String signature = "18ba08369117463cb45d20a744166db1";

    public static transient boolean __$stMC;
    private static ClassInfo $staticClassInfo;

    public DependenciesClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    public Object doCall$original(Object it) throws Throwable {
        CallSite[] __$callSiteArray = $getCallSiteArray();
        __$callSiteArray[0].callCurrent(this, __$callSiteArray[1].callGetProperty(__$callSiteArray[2].callGroovyObjectGetProperty(this)));
        __$callSiteArray[3].callCurrent(this, __$callSiteArray[4].callGetProperty(__$callSiteArray[5].callGroovyObjectGetProperty(this)));
        __$callSiteArray[6].callCurrent(this, __$callSiteArray[7].callGetProperty(__$callSiteArray[8].callGroovyObjectGetProperty(this)));
        __$callSiteArray[9].callCurrent(this, __$callSiteArray[10].callGetProperty(__$callSiteArray[11].callGroovyObjectGetProperty(this)));
        __$callSiteArray[12].callCurrent(this, __$callSiteArray[13].callGetProperty(__$callSiteArray[14].callGroovyObjectGetProperty(this)));
        __$callSiteArray[15].callCurrent(this, __$callSiteArray[16].callGetProperty(__$callSiteArray[17].callGetProperty(__$callSiteArray[18].callGroovyObjectGetProperty(this))));
        __$callSiteArray[19].callCurrent(this, __$callSiteArray[20].callGetProperty(__$callSiteArray[21].callGetProperty(__$callSiteArray[22].callGroovyObjectGetProperty(this))));
        __$callSiteArray[23].callCurrent(this, "com.google.zxing:core:3.5.3");
        __$callSiteArray[24].callCurrent(this, "com.journeyapps:zxing-android-embedded:4.2.0");
        __$callSiteArray[25].callCurrent(this, "org.opencv:opencv:4.9.0");
        __$callSiteArray[26].callCurrent(this, "org.openjfx:javafx-controls:11");
        return __$callSiteArray[27].callCurrent(this, "com.journeyapps:zxing-android-embedded:3.1.0@aar");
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
        if (getClass() != DependenciesClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo local = $staticClassInfo;
        if (local == null) {
            $staticClassInfo = local = ClassInfo.getClassInfo(getClass());
        }
        return local.getMetaClass();
    }


    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[28];
        $fillCallSiteNames(names);
        return new CallSiteArray(DependenciesClosure.class, names);
    }

    private static void $fillCallSiteNames(String[] names) {
        names[0] = "implementation";
        names[1] = "appcompat";
        names[2] = "libs";
        names[3] = "implementation";
        names[4] = "material";
        names[5] = "libs";
        names[6] = "implementation";
        names[7] = "activity";
        names[8] = "libs";
        names[9] = "implementation";
        names[10] = "constraintlayout";
        names[11] = "libs";
        names[12] = "testImplementation";
        names[13] = "junit";
        names[14] = "libs";
        names[15] = "androidTestImplementation";
        names[16] = "junit";
        names[17] = "ext";
        names[18] = "libs";
        names[19] = "androidTestImplementation";
        names[20] = "core";
        names[21] = "espresso";
        names[22] = "libs";
        names[23] = "implementation";
        names[24] = "implementation";
        names[25] = "implementation";
        names[26] = "implementation";
        names[27] = "implementation";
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
