package uk.co.elnero.android.core_data.helpers;

/**
 * Runtime permissions of the app.
 */
public class PermissionsHelper {

    /** Told when the asked permission has been granted. */
    public interface PermissionsListener {
        void granted();
    }
}
