package app.permission.helper;

/** The screen's dialogs for a permission request that the user has not granted yet. */
public interface PermissionCallbacks {

    /** The user denied before: explain why, and ask again through the request on consent. */
    void showRationaleDialog(PermissionRequest permissionRequest, int requestCode);

    /** The user denied for good: only the app's settings page can grant now. */
    void showSettingsDialog(PermissionRequest permissionRequest, int requestCode);
}
