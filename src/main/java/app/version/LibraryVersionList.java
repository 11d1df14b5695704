/*
 * Builds a space-separated name/version string from a fixed set of versions once, at construction.
 * On describe, it appends any versions registered later in a shared holder whose value is a
 * HashSet.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {

    public final String versionString;

    public final MultiTypeHolder registry;

    public LibraryVersionList(Set<LibraryVersion> set, MultiTypeHolder registry) {
        versionString = joinVersions(set);
        this.registry = registry;
    }

    /**
     * Entries are joined as name/version with one space between them and no trailing space. For
     * example, a set holding a/1 and b/2 gives "a/1 b/2" in the set's iteration order, and an
     * empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion version = (LibraryVersion) it.next();
            sb.append(version.libraryName);
            sb.append('/');
            sb.append(version.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set unmodifiableSet;
        synchronized ((HashSet) registry.value) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) registry.value);
        }
        // With nothing registered, the fixed string is returned as is, so no extra space is added.
        if (unmodifiableSet.isEmpty()) {
            return this.versionString;
        }
        String joinVersions = joinVersions(registry.getUnmodifiableSet());
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionString);
        sb.append(" ");
        sb.append(joinVersions);
        return sb.toString();
    }
}
