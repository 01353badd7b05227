package app.permission.helper;

/** A permission request handed to the screen's dialogs, which may send it again. */
public interface PermissionRequest {
}
