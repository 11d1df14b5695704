// Stand-in for a dynamite module selection policy: picks the local or remote module version.
package dynamite;

import android.content.Context;

import module.ModuleSelection;

public interface ModuleSelectionPolicy {
    ModuleSelection resolveResult(Context context, String moduleId, ModuleVersions versions);
}
