// Stand-in for Firebase In-App Messaging's dismiss types.
package app.inapp;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE
}
