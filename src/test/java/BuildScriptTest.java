/*
 * Checks what BuildScript configures on the app module's Project. GradleHost.configure builds that
 * Project once from the current directory before all tests and keeps it in a shared static field.
 * One test reads the Android extension's settings. Another lists each configuration's module
 * dependencies as group:name:version notations in declaration order. The last runs the script
 * again in a temporary directory whose version catalog lacks the espresso-core entry, and expects
 * the run to fail naming the missing accessor.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.android.build.api.dsl.ApplicationBuildType;
import com.android.build.gradle.internal.dsl.BaseAppModuleExtension;
import groovy.lang.MissingPropertyException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ModuleDependency;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildScriptTest {
    /**
     * Set once by runScript and shared by the first two tests, so each reads the same configured
     * Project instead of running the script anew.
     */
    static Project project;

    @BeforeAll
    static void runScript() {
        project = GradleHost.configure(new File("."));
    }

    @Test
    void androidBlockLandsInTheExtension() {
        BaseAppModuleExtension android = project.getExtensions().getByType(BaseAppModuleExtension.class);
        assertEquals("com.example.qr_scanner", android.getNamespace());
        assertEquals(34, android.getCompileSdk());
        assertEquals(true, android.getBuildFeatures().getBuildConfig());
        assertEquals("com.example.qr_scanner", android.getDefaultConfig().getApplicationId());
        assertEquals(24, android.getDefaultConfig().getMinSdk());
        assertEquals(34, android.getDefaultConfig().getTargetSdk());
        assertEquals(1, android.getDefaultConfig().getVersionCode());
        assertEquals("1.0", android.getDefaultConfig().getVersionName());
        assertEquals("androidx.test.runner.AndroidJUnitRunner", android.getDefaultConfig().getTestInstrumentationRunner());
        ApplicationBuildType release = android.getBuildTypes().getByName("release");
        assertFalse(release.isMinifyEnabled());
        // Only file names are compared, because the full paths depend on where the plugin writes
        // its default file. That default file's name carries the suffix shown and comes first,
        // followed by the module's own rules file.
        assertEquals(List.of("proguard-android-optimize.txt-8.2.2", "proguard-rules.pro"),
                release.getProguardFiles().stream().map(File::getName).collect(Collectors.toList()));
        // Source and target compatibility are read only after this call with the project; main
        // takes the same step before printing them.
        android.getCompileOptions().finalizeSourceAndTargetCompatibility(project);
        assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getTargetCompatibility());
    }

    @Test
    void dependenciesBlockDeclaresEachInItsConfiguration() {
        // List equality also checks order, so the entries must match the order in which the script
        // declares them. zxing-android-embedded appears twice, the second time with @aar, because
        // notation appends the extension of each artifact the dependency asks for.
        assertEquals(List.of("androidx.appcompat:appcompat:1.6.1",
                "com.google.android.material:material:1.10.0",
                "androidx.activity:activity:1.8.0",
                "androidx.constraintlayout:constraintlayout:2.1.4",
                "com.google.zxing:core:3.5.3",
                "com.journeyapps:zxing-android-embedded:4.2.0",
                "org.opencv:opencv:4.9.0",
                "org.openjfx:javafx-controls:11",
                "com.journeyapps:zxing-android-embedded:3.1.0@aar"), declared("implementation"));
        assertEquals(List.of("junit:junit:4.13.2"), declared("testImplementation"));
        assertEquals(List.of("androidx.test.ext:junit:1.1.5", "androidx.test.espresso:espresso-core:3.5.1"),
                declared("androidTestImplementation"));
    }

    @Test
    void aliasMissingFromTheCatalogFailsTheRunNamingIt(@TempDir Path dir) throws Exception {
        Path catalog = Path.of("gradle/libs.versions.toml");
        Files.createDirectories(dir.resolve("gradle"));
        // Copies the catalog into the temporary project without every line that starts with
        // espresso-core, so only that library alias disappears.
        Files.write(dir.resolve(catalog), Files.readAllLines(catalog).stream()
                .filter(line -> !line.startsWith("espresso-core")).collect(Collectors.toList()));
        MissingPropertyException thrown = assertThrows(MissingPropertyException.class,
                () -> GradleHost.configure(dir.toFile()));
        // Libs resolves accessors one segment at a time. Once espresso-core is gone, the test
        // expects no library named espresso and no alias starting with "espresso.". The lookup
        // then fails at the first segment, so the exception names espresso, not espresso-core.
        assertEquals("espresso", thrown.getProperty());
    }

    private static List<String> declared(String configuration) {
        // withType keeps only module dependencies, so any project or file dependencies in the
        // configuration are left out of the returned list.
        return project.getConfigurations().getByName(configuration).getDependencies()
                .withType(ModuleDependency.class).stream().map(GradleHost::notation).collect(Collectors.toList());
    }
}
