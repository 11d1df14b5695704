// Stand-in for a DRM provision request.
package drm;

public class DrmSessionToken {
}
