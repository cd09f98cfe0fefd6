/*
 * An immutable value that pairs a library name with its version string; both are required, and
 * construction with either null throws NullPointerException naming that field. Equality and
 * hashing use both fields, and equals accepts any VersionEntry with a matching name and version,
 * not just LibraryVersion instances.
 */
package versioning;

public final class LibraryVersion extends VersionEntry {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing through getters lets another VersionEntry implementation compare equal, so its
        // hashCode must follow the same formula for hashing to stay consistent.
        if (o instanceof VersionEntry) {
            VersionEntry that = (VersionEntry) o;
            String otherName = that.getLibraryName();
            return libraryName.equals(otherName) && version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes, so entries equal by name and version always hash alike.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.activity.d_2.f(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
                version, "}");
    }
}
