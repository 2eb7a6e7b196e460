/*
 * Base callback for PermissionRequester.check: subclasses must implement onGranted, and the
 * default onDenied shows a long toast naming the refused permissions.
 */
package app.photo.frame.editor.common.util.permission;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

/** What PermissionRequester.check reports back: all granted, or the list of refused permissions. */
public abstract class PermissionCallback {

    public abstract void onGranted();

    /** Shows which permissions were refused; returns false (nothing further handled here). */
    public boolean onDenied(Context context, ArrayList<String> deniedPermissions) {
        // Two refused permissions appear after the prefix as one line, separated by a comma and a
        // space.
        Toast.makeText(context, "Permissions denied: " + TextUtils.join(", ", deniedPermissions), Toast.LENGTH_LONG).show();
        return false;
    }
}
