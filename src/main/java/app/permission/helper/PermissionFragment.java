package app.permission.helper;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * A view-less fragment that asks for permissions once it is created. Not granted yet: the
 * rationale dialog when one is due, else the system request. After a denial: the settings dialog
 * when the user chose not to be asked again, the rationale dialog when requestAgain is set, else
 * onPermissionsDenied.
 */
public class PermissionFragment extends Fragment {
    public PermissionCallbacks callbacks;
    public PermissionGrantCallbacks grantCallbacks;
    public String[] permissions;
    public int requestCode;
    public boolean requestAgain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callbacks == null || granted()) {
            return;
        }
        if (rationaleDue()) {
            callbacks.showRationaleDialog(retryRequest(), requestCode);
        } else {
            request(permissions, requestCode);
        }
    }

    public void request(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (callbacks == null || granted()) {
            return;
        }
        if (!rationaleDue()) {
            callbacks.showSettingsDialog(retryRequest(), requestCode);
        } else if (requestAgain) {
            callbacks.showRationaleDialog(retryRequest(), requestCode);
        } else {
            grantCallbacks.onPermissionsDenied(requestCode);
        }
    }

    private boolean granted() {
        for (String permission : permissions) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean rationaleDue() {
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private PermissionRetryRequest retryRequest() {
        return new PermissionRetryRequest(this, permissions, requestCode, getActivity());
    }
}
