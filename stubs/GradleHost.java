// Stand-in for Gradle, the host of BuildScript, which can't run here (no Gradle distribution is
// served). As Gradle would for the app module, it makes the Project (with Gradle's own
// ProjectBuilder), gives it the version catalog `libs` from gradle/libs.versions.toml, applies the
// Android Gradle Plugin and runs the script on it. main prints what the script configured.

import com.android.build.api.dsl.ApplicationBuildType;
import com.android.build.gradle.internal.dsl.BaseAppModuleExtension;
import groovy.lang.GroovyObjectSupport;
import groovy.lang.MissingPropertyException;

import java.io.File;
import java.util.Optional;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.DependencyArtifact;
import org.gradle.api.artifacts.MinimalExternalModuleDependency;
import org.gradle.api.artifacts.ModuleDependency;
import org.gradle.api.artifacts.VersionCatalog;
import org.gradle.api.internal.artifacts.dsl.CapabilityNotationParser;
import org.gradle.api.internal.attributes.ImmutableAttributesFactory;
import org.gradle.api.internal.catalog.DefaultVersionCatalogBuilder;
import org.gradle.api.internal.catalog.VersionCatalogView;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.model.ObjectFactory;
import org.gradle.api.provider.Provider;
import org.gradle.api.provider.ProviderFactory;
import org.gradle.internal.management.DependencyResolutionManagementInternal;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

public class GradleHost {

    /** Makes the app module's Project in projectDir and runs BuildScript on it. */
    public static Project configure(File projectDir) {
        Project project = ProjectBuilder.builder()
                .withProjectDir(projectDir)
                .withGradleUserHomeDir(new File("target/gradle-user-home"))
                .build();
        project.getExtensions().add("libs", new Libs(catalog(project), ""));
        project.getPluginManager().apply("com.android.application");
        BuildScript script = new BuildScript();
        script.init(project, ((ProjectInternal) project).getServices());
        script.run();
        // Unlike a real Gradle build, nothing here evaluates the project after the script runs, so
        // afterEvaluate actions registered by the plugin or the script do not run before the
        // Project is returned.
        return project;
    }

    /** The catalog `libs`, built by Gradle's own code from gradle/libs.versions.toml. */
    private static VersionCatalog catalog(Project project) {
        ServiceRegistry services = ((ProjectInternal) project).getServices();
        DefaultVersionCatalogBuilder builder = (DefaultVersionCatalogBuilder) services
                .get(DependencyResolutionManagementInternal.class).getVersionCatalogs()
                .create("libs", c -> c.from(project.files("gradle/libs.versions.toml")));
        return new VersionCatalogView(builder.build(), services.get(ProviderFactory.class),
                services.get(ObjectFactory.class), services.get(ImmutableAttributesFactory.class),
                services.get(CapabilityNotationParser.class));
    }

    /** What Gradle's generated accessors do: libs.ext.junit is the catalog's library ext-junit. */
    static class Libs extends GroovyObjectSupport {
        private final VersionCatalog catalog;
        private final String prefix;

        Libs(VersionCatalog catalog, String prefix) {
            this.catalog = catalog;
            this.prefix = prefix;
        }

        @Override
        public Object getProperty(String name) {
            String alias = prefix + name;
            Optional<Provider<MinimalExternalModuleDependency>> library = catalog.findLibrary(alias);
            if (library.isPresent()) {
                return library.get();
            }
            if (catalog.getLibraryAliases().stream().anyMatch(a -> a.startsWith(alias + "."))) {
                return new Libs(catalog, alias + ".");
            }
            throw new MissingPropertyException(name, getClass());
        }
    }

    public static void main(String[] args) {
        Project project = configure(new File(args.length > 0 ? args[0] : "."));
        BaseAppModuleExtension android = project.getExtensions().getByType(BaseAppModuleExtension.class);
        android.getCompileOptions().finalizeSourceAndTargetCompatibility(project);
        ApplicationBuildType release = android.getBuildTypes().getByName("release");
        System.out.println("namespace: " + android.getNamespace());
        System.out.println("compileSdk: " + android.getCompileSdk());
        System.out.println("buildConfig: " + android.getBuildFeatures().getBuildConfig());
        System.out.println("applicationId: " + android.getDefaultConfig().getApplicationId());
        System.out.println("minSdk: " + android.getDefaultConfig().getMinSdk());
        System.out.println("targetSdk: " + android.getDefaultConfig().getTargetSdk());
        System.out.println("versionCode: " + android.getDefaultConfig().getVersionCode());
        System.out.println("versionName: " + android.getDefaultConfig().getVersionName());
        System.out.println("testInstrumentationRunner: " + android.getDefaultConfig().getTestInstrumentationRunner());
        System.out.println("release minifyEnabled: " + release.isMinifyEnabled());
        System.out.println("release proguardFiles: " + release.getProguardFiles());
        System.out.println("sourceCompatibility: " + android.getCompileOptions().getSourceCompatibility());
        System.out.println("targetCompatibility: " + android.getCompileOptions().getTargetCompatibility());
        for (Configuration configuration : project.getConfigurations()) {
            for (ModuleDependency dependency : configuration.getDependencies().withType(ModuleDependency.class)) {
                System.out.println(configuration.getName() + " " + notation(dependency));
            }
        }
        // Gradle's global services keep a non-daemon thread alive.
        System.exit(0);
    }

    /** group:name:version, and @type where only an artifact of that type is asked for. */
    static String notation(ModuleDependency dependency) {
        String notation = dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion();
        for (DependencyArtifact artifact : dependency.getArtifacts()) {
            notation += "@" + artifact.getExtension();
        }
        return notation;
    }
}
