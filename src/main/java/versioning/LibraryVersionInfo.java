/*
 * Produces a space-separated list of name/version pairs. The pairs from the constructor's set are
 * joined once and cached in versionString. Each getVersionInfo call then appends the entries
 * currently held by the ComponentRegistry, read under a lock on that registry's entry set.
 */
package versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Provides the version information of the given components, plus any components registered in
 * the {@link ComponentRegistry}.
 */
public final class LibraryVersionInfo implements VersionInfo {
    public final String versionString;
    public final ComponentRegistry provider;

    public LibraryVersionInfo(Set<VersionEntry> components, ComponentRegistry provider) {
        versionString = joinVersions(components);
        this.provider = provider;
    }

    /**
     * Order follows the set's iterator, with single spaces only between items: entries a/1 and b/2
     * give "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinVersions(Set<VersionEntry> versionEntries) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionEntry> iterator = versionEntries.iterator();
        while (iterator.hasNext()) {
            VersionEntry entry = iterator.next();
            sb.append(entry.getLibraryName()).append('/').append(entry.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    @Override
    public final String getVersionInfo() {
        ComponentRegistry registry = provider;
        Set<VersionEntry> components;
        synchronized (registry.entries) {
            components = Collections.unmodifiableSet(registry.entries);
        }
        // With no registered entries, the cached string is returned alone, which avoids a trailing
        // space.
        if (components.isEmpty()) {
            return versionString;
        }
        // the registered entries are read again under their lock for the appended part
        Set<VersionEntry> registered;
        synchronized (registry.entries) {
            // The entries are copied into a LinkedHashSet inside the lock, so joining iterates a
            // snapshot that keeps the registry's iteration order.
            registered = new LinkedHashSet<>(registry.entries);
        }
        return versionString + ' ' + joinVersions(registered);
    }
}
