// Stand-in for Dexter's permission builder: reports each permission's granted state from checkSelfPermission, without a prompt of its own.
package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

public class Dexter {

    private final Context context;
    private String[] permissions = new String[0];
    private MultiplePermissionsListener listener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        listener.onPermissionsChecked(new MultiplePermissionsReport(allGranted));
    }
}
