/*
 * Builds a LibraryVersion on demand: when the container asks for an instance, create fetches the
 * Context, has the extractor read a version string from it, and pairs it with the fixed library
 * name.
 */
package versioning;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// A component that defines a version component using an extractor and a library name.
public final class LibraryVersionComponent implements ComponentFactory<Object> {
    public final String libraryName;
    public final LibraryVersionRegistrar.VersionExtractor extractor;

    public LibraryVersionComponent(String libraryName,
                                   LibraryVersionRegistrar.VersionExtractor extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        // A null version from the extractor makes the LibraryVersion constructor throw
        // NullPointerException.
        String version = extractor.readVersion(context);
        return new LibraryVersion(libraryName, version);
    }
}
