// Stand-in for Dexter's PermissionToken, handed to a rationale callback.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
