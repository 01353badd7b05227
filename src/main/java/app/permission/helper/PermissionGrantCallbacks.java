package app.permission.helper;

/** The outcome of a permission request that the user answered with a denial. */
public interface PermissionGrantCallbacks {

    void onPermissionsDenied(int requestCode);
}
