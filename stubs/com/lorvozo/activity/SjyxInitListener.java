// Stand-in for the channel SDK's init listener (a sign-in and billing service); not the real SDK.
package com.lorvozo.activity;

public interface SjyxInitListener {
    // result is "success" or "fail"
    void onResult(String result);
}
