/*
 * Runs a project build script by calling "android" and then "dependencies" on the script itself,
 * each with a new closure, through Groovy dynamic call sites. The call-site names are filled into
 * a fixed array, passed to Gradle's instrumentation, and cached in a static soft reference that is
 * rebuilt after collection. Metaclass lookup caches ClassInfo only for this exact class.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    public String getOriginalClassName() {
        return originalClassName;
    }
    private static final String originalClassName = "_BuildScript_";


    public String getContentHash() {
        return signature;
    }
    private static final String signature = "959484311b232575466ff57fa2d61784";


    public BuildScript() {
        super();
        // Fetching the call sites here fills the cache before run needs it.
        $getCallSiteArray();
    }

    public Object run() {
        try {
            CallSite[] __$callSiteArray = $getCallSiteArray();
            // Index 0 is "android"; the dependencies call at index 1 runs after it and supplies
            // run's return value.
            __$callSiteArray[0].callCurrent(this, new AndroidClosure(this, this));
            return __$callSiteArray[1].callCurrent(this, new DependenciesClosure(this, this));
        } catch (Throwable t) {
            // run declares no checked exceptions, so any Throwable from the call sites is rethrown
            // unchecked.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }



    // ---- Groovy dynamic invocation support ----
    public static transient boolean __$stMC;
    private static ClassInfo $staticClassInfo;

    protected MetaClass $getStaticMetaClass() {
        // Subclasses skip the static ClassInfo cache and get their metaclass from
        // ScriptBytecodeAdapter on each call.
        if (getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo local = $staticClassInfo;
        if (local == null) {
            $staticClassInfo = local = ClassInfo.getClassInfo(getClass());
        }
        return local.getMetaClass();
    }


    private static CallSiteArray $createCallSiteArray() {
        // The size must match the indices filled below and used in run, so adding a call means
        // growing this array.
        String[] names = new String[2];
        $fillCallSiteNames(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    private static void $fillCallSiteNames(String[] names) {
        names[0] = "android";
        names[1] = "dependencies";
    }
    // ---- end Groovy dynamic invocation support ----


    // call sites are held softly and rebuilt once collected
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray result;
        // Reading into result once means a referent cleared between the null check and use still
        // leads to a rebuild.
        if ($callSiteArray == null || (result = (CallSiteArray) $callSiteArray.get()) == null) {
            result = $createInstrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(result);
        }
        return result.array;
    }


    private static java.lang.ref.SoftReference $callSiteArray;

    private static CallSiteArray $createInstrumentedCallSiteArray() {
        CallSiteArray result = $createCallSiteArray();
        // Instrumentation happens before caching, so every array handed out has passed through it.
        Instrumented.groovyCallSites(result);
        return result;
    }
}
