// Stand-in for Firebase installations: the stored entry and the listeners of its outcome.
package firebase.installations;

import core.AppHandle;

import data.InstallationEntry;

/**
 * registerInstallation and fetchAuthToken return the entry unchanged and shouldRefresh is always
 * false; Firebase calls its backend and checks token expiry.
 */
public class InstallationManager {
    public static final Object LOCK = new Object();

    public AppHandle app;
    public final Persistence persistence = new Persistence();
    public final Validator validator = new Validator();
    public String cachedId;
    public InstallationEntry result;
    public Exception failure;

    public void refresh() {
    }

    public InstallationEntry registerInstallation(InstallationEntry entry) throws InstallationException {
        return entry;
    }

    public InstallationEntry fetchAuthToken(InstallationEntry entry) throws InstallationException {
        return entry;
    }

    public void saveEntry(InstallationEntry entry) {
        persistence.entry = entry;
    }

    public void onEntryChanged(InstallationEntry before, InstallationEntry after) {
    }

    public void cacheId(String id) {
        cachedId = id;
    }

    public void notifyFailure(Exception error) {
        failure = error;
    }

    public void notifySuccess(InstallationEntry entry) {
        result = entry;
    }

    public static class Persistence {
        public InstallationEntry entry = new InstallationEntry();

        public InstallationEntry read() {
            return entry;
        }
    }

    public static class Validator {
        public boolean shouldRefresh(InstallationEntry entry) {
            return false;
        }
    }
}
