/*
 * Checks runtime permissions and, when any are missing, asks for them and returns false, leaving
 * the activity to receive the user's answer in its permission-result callback. On versions before
 * Android M there is no runtime check, so each method returns true without asking.
 */
package cn.ixvavia.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;

public class CheckPermissionUtil {

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPhonePermission(AppCompatActivity activity) {//动态获取拨打电话权限
        boolean isHaveGrant = true;
        // Below M, permissions are granted at install time, so the method returns true straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                isHaveGrant = false;
            // The request runs asynchronously, so false here means "asked, answer pending", not
            // "denied".
            if (!isHaveGrant)
                activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 102);
        }
        return isHaveGrant;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(AppCompatActivity activity) {//动态获取首页读写文件权限
        boolean isHaveGrant = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                isHaveGrant = false;
            // Both storage permissions are checked; if either one is missing, both are requested
            // together.
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                isHaveGrant = false;
            if (!isHaveGrant)
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        }
        return isHaveGrant;
    }

    /**
     * Same checks and request as checkPermission, under a separate name for the app's start-up
     * path.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkInitAppPermission(AppCompatActivity activity) {//动态获取首页读写文件权限
        boolean isHaveGrant = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                isHaveGrant = false;
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                isHaveGrant = false;
            if (!isHaveGrant)
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        }
        return isHaveGrant;
    }
}
