// Stand-in for a DRM crypto configuration.
package drm;

public class DrmCryptoSettings {
}
