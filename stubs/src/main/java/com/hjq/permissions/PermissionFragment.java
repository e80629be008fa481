// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves:
// a headless fragment that asks the system for the missing permissions and sorts the answer into
// granted and denied for the interceptor and callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static int sNextRequestCode = 1;

    private List<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private int mRequestCode;

    static void request(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                        OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        fragment.mRequestCode = sNextRequestCode++ & 0xff;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, "XXPermissions" + fragment.mRequestCode).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // Re-created by the system after a restart: the request is gone with the old process.
            detach();
            return;
        }
        // Every permission goes to the system dialog here, unlike XXPermissions, which sends
        // special ones such as all-files access to their settings screens.
        requestPermissions(mPermissions.toArray(new String[0]), mRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode) {
            return;
        }
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        detach();
        if (granted.size() == mPermissions.size()) {
            mInterceptor.grantedPermissions(activity, mPermissions, granted, true, mCallback);
            return;
        }
        // Here never is true only when none of the denied permissions shows a rationale, and false
        // without an activity; XXPermissions itself reports never when any one of them is
        // permanently denied.
        boolean never = activity != null;
        for (String permission : denied) {
            if (activity != null && activity.shouldShowRequestPermissionRationale(permission)) {
                never = false;
            }
        }
        if (!granted.isEmpty()) {
            mInterceptor.grantedPermissions(activity, mPermissions, granted, false, mCallback);
        }
        mInterceptor.deniedPermissions(activity, mPermissions, denied, never, mCallback);
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
