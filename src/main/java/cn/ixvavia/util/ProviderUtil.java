/*
 * Returns the app's package name with ".provider" appended; for example, a package "a.b" gives
 * "a.b.provider".
 */
package cn.ixvavia.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
