// Stand-in for the game SDK's callback type, which the game hands to the plug-in; not the real SDK.
package com.s1.lib.plugin;

public interface PluginResultHandler {
    void onHandlePluginResult(PluginResult result);
}
