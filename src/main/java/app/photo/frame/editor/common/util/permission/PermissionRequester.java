/*
 * Runtime permission helper. check narrows the requested names to those not yet granted and hands
 * them to a RequestFragment, which it adds to the activity's fragment manager. The fragment makes
 * the system request in onCreate and turns the result arrays into a list of refused names. It then
 * calls one of onGranted or onDenied, drops its callback and removes itself. Because each check
 * first removes any fragment under the same tag, only one request fragment exists at a time.
 */
package app.photo.frame.editor.common.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Asks the system for runtime permissions. Those already held go straight to
 * {@link PermissionCallback#onGranted()}; the missing ones are requested through a headless
 * fragment tagged "permission_request", whose result reaches the callback.
 */
public final class PermissionRequester {

    /**
     * Lets check find and replace the fragment of an earlier request.
     */
    private static final String FRAGMENT_TAG = "permission_request";
    /**
     * Passed to requestPermissions and compared on the result, so answers to other requests are
     * ignored.
     */
    private static final int REQUEST_CODE = 1;

    private PermissionRequester() {
    }

    /** rationale and options are accepted for the callers' sake and not used. */
    public static void check(Activity activity, String[] permissions, String rationale, Object options, PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already held, the callback runs synchronously and no fragment is
        // created.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        Fragment old = manager.findFragmentByTag(FRAGMENT_TAG);
        // The old fragment is removed synchronously first, so only the newest request stays under
        // the tag.
        if (old != null) {
            manager.beginTransaction().remove(old).commitNow();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // permissions and callback are set before the add because onCreate reads them as soon as
        // the fragment is attached; commitNow makes that happen before check returns.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    /** Headless fragment that makes one permission request and removes itself on the answer. */
    public static class RequestFragment extends Fragment {
        /**
         * Set directly by check rather than through arguments, so a fragment the system recreates
         * has both as null.
         */
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to ask or answer.
                getFragmentManager().beginTransaction().remove(this).commit();
            } else if (savedInstanceState == null) {
                // Requesting only when there is no saved state keeps a restored fragment from
                // opening the system dialog a second time.
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // Once the callback has been answered it is null, so any later result is ignored.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // An empty answer means the request was interrupted: nothing was granted.
            ArrayList<String> refused = new ArrayList<>();
            String[] asked = names.length == 0 ? permissions : names;
            for (int i = 0; i < asked.length; i++) {
                // A missing entry in results counts as refused: two names with one result mark the
                // second name as refused.
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(asked[i]);
                }
            }
            Activity activity = getActivity();
            if (refused.isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied(activity, refused);
            }
            // Clearing the callback makes a repeated result a no-op and releases the caller's
            // object.
            callback = null;
            // commit would throw after the state is saved, so removal is skipped then, or when the
            // activity is gone or finishing.
            if (activity != null && !activity.isFinishing() && !getFragmentManager().isStateSaved()) {
                getFragmentManager().beginTransaction().remove(this).commit();
            }
        }
    }
}
