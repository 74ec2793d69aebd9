/*
 * Turns the channel's init answer into a game SDK result: exactly "success" gives OK and any other
 * string gives ERROR. When the handler is null, the answer is dropped.
 */
package com.sj.idreamsky.plugin;

import com.lorvozo.activity.SjyxInitListener;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;

/**
 * 初始化回调：把渠道的初始化结果交给游戏
 */
public class InitCallback implements SjyxInitListener {

    private PluginResultHandler cb;

    public InitCallback(LorvoZo plugin, PluginResultHandler cb) {
        this.cb = cb;
    }

    @Override
    public void onResult(String result) {
        if (cb != null) {
            cb.onHandlePluginResult(new PluginResult("success".equals(result)
                    ? PluginResult.Status.OK : PluginResult.Status.ERROR));
        }
    }
}
