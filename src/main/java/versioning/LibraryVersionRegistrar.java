package versioning;

import android.content.Context;

import com.google.firebase.components.Component;
import components.ConstantFactory;
import com.google.firebase.components.Dependency;

public final class LibraryVersionRegistrar {

    /**
     * Creates a component that contributes a version entry with a given library name and version.
     */
    public static Component<?> createVersionComponent(String libraryName, String version) {
        // A null name or version fails here, when the definition is built, not when it is
        // resolved.
        LibraryVersion version1 = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(VersionEntry.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(version1);
        return builder.build();
    }

    /**
     * Creates a component that contributes a version entry with a given libraryName and extractor.
     */
    public static Component<?> createExtractedComponent(String libraryName,
                                                                  VersionExtractor<Context> extractor) {
        Component.Builder builder = Component.builder(VersionEntry.class);
        builder.type = 1;
        // Declares Context so LibraryVersionComponent can fetch it from the container.
        builder.dependency(new Dependency(1, 0, Context.class));
        // The version is read when the component is created, not at registration.
        builder.factory = new LibraryVersionComponent(libraryName, extractor);
        return builder.build();
    }

    /**
     * Interface that knows how to extract a version from a provided {@link Context}.
     */
    public interface VersionExtractor<T> {
        /**
         * Must not return null, since LibraryVersion rejects a null version.
         */
        String readVersion(Context applicationContext);
    }
}
