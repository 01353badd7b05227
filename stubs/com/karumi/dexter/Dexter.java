// Stand-in for Dexter's permission builder: reports at once when every permission is granted; else asks the system for the missing ones through a headless fragment on the calling activity and reports after the answer.
package com.karumi.dexter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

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
        // The context must be an Activity here, since the request runs through a fragment on it;
        // Dexter itself accepts any Context and asks from its own activity.
        final Activity activity = (Activity) context;
        List<String> missing = new ArrayList<>();
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    rationale.add(new PermissionRequest());
                }
            }
        }
        if (missing.isEmpty()) {
            // The report carries only the all-granted flag, while Dexter's report also lists the
            // granted and denied permission responses.
            listener.onPermissionsChecked(new MultiplePermissionsReport(true));
            return;
        }
        final RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        PermissionToken token = new PermissionToken() {
            @Override
            public void continuePermissionRequest() {
                activity.getFragmentManager().beginTransaction().add(fragment, "dexter").commit();
            }
        };
        if (rationale.isEmpty()) {
            token.continuePermissionRequest();
        } else {
            listener.onPermissionRationaleShouldBeShown(rationale, token);
        }
    }

    /** Asks for its permissions once created; the answer goes to the listener, and it leaves. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        MultiplePermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            listener.onPermissionsChecked(new MultiplePermissionsReport(allGranted));
        }
    }
}
