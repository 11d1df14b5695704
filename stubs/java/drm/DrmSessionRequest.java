// Stand-in for a DRM key request.
package drm;

public class DrmSessionRequest {
}
