// Stand-in for QQ's open SDK (com.tencent.tauth.Tencent), which no registry serves: keeps the
// permission-granted switch the app sets. Nothing here signs in to QQ.
package com.tencent.tauth;

public class Tencent {

    private static volatile boolean sPermissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }
}
