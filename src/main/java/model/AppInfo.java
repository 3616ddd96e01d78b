/*
 * Holds an immutable pair of version name and app name. Each constructor call also stores the new
 * instance in a static field, so getInfo() returns the most recently built one, or null before any
 * has been built.
 */
package model;

public class AppInfo {
    private static AppInfo info;
    private final String versionName;
    private final String appName;

    public AppInfo(String versionName, String appName) {
        this.versionName = versionName;
        this.appName = appName;
        info = this;
    }

    /**
     * 最近一次构建的应用信息
     */
    public static AppInfo getInfo() {
        return info;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public String toString() {
        return "AppInfo{versionName=" + versionName + ", appName=" + appName + "}";
    }
}
