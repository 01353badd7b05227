/*
 * Holds what a permission dialog needs to ask again: the fragment that asked, its permissions and
 * request code, and the activity PermissionFragment passes as context.
 */
package app.permission.helper;

import android.content.Context;

/** Asks again for the same permissions through the fragment that asked first. */
public class PermissionRetryRequest implements PermissionRequest {
    /**
     * Stored as passed; the permissions array is the fragment's own, not a copy.
     */
    public final PermissionFragment requester;
    public final String[] permissions;
    public final int requestCode;
    public final Context context;

    public PermissionRetryRequest(PermissionFragment requester, String[] permissions, int requestCode,
                                  Context context) {
        this.requester = requester;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.context = context;
    }
}
