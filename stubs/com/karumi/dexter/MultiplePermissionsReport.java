// Stand-in for Dexter's MultiplePermissionsReport: whether every asked permission is granted.
package com.karumi.dexter;

public class MultiplePermissionsReport {

    private final boolean allGranted;

    public MultiplePermissionsReport(boolean allGranted) {
        this.allGranted = allGranted;
    }

    public boolean areAllPermissionsGranted() {
        return allGranted;
    }
}
