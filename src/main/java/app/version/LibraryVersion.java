/*
 * Holds one library's name and version as an immutable pair with value equality, so instances can
 * be kept in sets and printed in diagnostics.
 */
package app.version;

import common.NullChecks;
import app.text.StringHelper;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    /**
     * A null version is rejected: failNull reports it, and the throw null raises a
     * NullPointerException if failNull returns. The name is not checked here.
     */
    public LibraryVersion(String str, String str2) {
        libraryName = str;
        if (str2 != null) {
            version = str2;
        } else {
            NullChecks.failNull("Null version");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion version2 = (LibraryVersion) obj;
        return libraryName.equals(version2.libraryName) && version.equals(version2.version);
    }

    @Override
    public final int hashCode() {
        return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.appendAll(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}
