package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {

    public final String versionString;

    public final MultiTypeHolder registry;

    public LibraryVersionList(Set<LibraryVersion> set, MultiTypeHolder mthVar) {
        // Fixed at construction. Entries added to registry later show up only through describe.
        versionString = joinVersions(set);
        registry = mthVar;
    }

    /**
     * Gives name/version pairs separated by single spaces, with no trailing space. For example,
     * {a/1, b/2} gives "a/1 b/2" in the set's iteration order. An empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion aVar = (LibraryVersion) it.next();
            sb.append(aVar.libraryName);
            sb.append('/');
            sb.append(aVar.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Appends the registry's current entries after the fixed string with one space between. With
     * no entries it returns the fixed string, so it never ends in a stray space. registry.value
     * must be a HashSet of LibraryVersion.
     */
    public final String describe() {
        MultiTypeHolder mthVar = this.registry;
        Set unmodifiableSet;
        synchronized ((HashSet) mthVar.value) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) mthVar.value);
        }
        if (unmodifiableSet.isEmpty()) {
            return this.versionString;
        }
        String str = this.versionString;
        String joinVersions = joinVersions(mthVar.getUnmodifiableSet());
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" ");
        sb.append(joinVersions);
        return sb.toString();
    }
}
