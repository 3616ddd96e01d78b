/*
 * Builds an AppInfo from the package manager's record of this app's own package: its version name
 * and its label loaded as text. This also makes it the value AppInfo.getInfo() returns. If the
 * package is not found, the error is logged and null is returned.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import model.AppInfo;

public class AppInfoUtils {
    public static AppInfo getAppInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(info.versionName, String.valueOf(info.applicationInfo.loadLabel(packageManager)));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppInfoUtils", "getAppInfo: ", e);
            return null;
        }
    }
}
