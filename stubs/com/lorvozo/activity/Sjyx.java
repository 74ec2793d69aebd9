// Stand-in for the channel SDK's entry point (a sign-in and billing service); not the real SDK.
// Init accepts any app id and key, sign-in is left to the channel's own screen, and no payment is ever made.
package com.lorvozo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvozo.info.SjyxLoginInfo;
import com.lorvozo.info.SjyxPaymentInfo;

public class Sjyx {

    public static final String ACTION_SIGN_IN = "com.lorvozo.action.SIGN_IN";
    public static final String EXTRA_INFO = "info";

    private static boolean initialized;

    public static void initInterface(Context context, int appId, String appKey, String agent, boolean debug,
                                     SjyxInitListener listener) {
        initialized = appId != 0 && !TextUtils.isEmpty(appKey);
        listener.onResult(initialized ? "success" : "fail");
    }

    // The channel's sign-in screen answers with the extras result, msg, userName, uid, timeStamp and sign.
    public static void login(Activity activity, SjyxLoginInfo info) {
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN).putExtra(EXTRA_INFO, info), 100);
    }

    public static void payment(Activity activity, SjyxPaymentInfo info) {
        activity.startActivityForResult(new Intent(activity, RechargeActivity.class).putExtra(EXTRA_INFO, info), 101);
    }

    public static String exit(Context context) {
        return initialized ? "success" : "fail";
    }
}
