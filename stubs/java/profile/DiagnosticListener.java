// Stand-in for the profile installer diagnostics callback.
package profile;

public interface DiagnosticListener {
    void logCompressedProfile();
}
