package uk.co.elnero.android.core_data.helpers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions: an already granted permission answers at once through the listener, else
 * the fragment asks and gets the answer in onRequestPermissionsResult.
 */
public class PermissionsHelper {

    public static final int WRITE_EXTERNAL_STORAGE_REQUEST = 4301;

    public interface PermissionsListener {
        void granted();
    }

    public static boolean isMinimumMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void askWriteExternalPermissionFromFragment(Fragment fragment, PermissionsListener listener) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            listener.granted();
        } else {
            fragment.requestPermissions(new String[]{permission}, WRITE_EXTERNAL_STORAGE_REQUEST);
        }
    }
}
