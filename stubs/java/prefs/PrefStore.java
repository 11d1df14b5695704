// Stand-in for a library preference store.
package prefs;

public class PrefStore {
}
