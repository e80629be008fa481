// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves:
// the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when the system will no longer ask for them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
