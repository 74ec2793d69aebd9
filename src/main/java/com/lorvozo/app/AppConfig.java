/*
 * Looks up a resource id by name and type in the app's own package.
 */
package com.lorvozo.app;

import android.content.Context;

public class AppConfig {

    /**
     * 按名称和类型取应用包内的资源id
     */
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
