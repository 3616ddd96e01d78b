/*
 * Ends the app from any Context. Only a ReactApplicationContext can supply a current activity,
 * whose affinity group is then finished, and the process is killed in either case.
 */
package system;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * 退出应用：关闭当前页面并结束进程
 */
public class AppExiter {
    public static void exitApp(Context context) {
        Activity activity = context instanceof ReactApplicationContext
                ? ((ReactApplicationContext) context).getCurrentActivity() : null;
        if (activity != null) {
            activity.finishAffinity();
        }
        Process.killProcess(Process.myPid());
    }
}
