// Stand-in for Firebase In-App Messaging's data-collection settings: its app.
package inapp;

import firebase.AppHandle;

public class InAppSettings {
    public AppHandle app;
}
