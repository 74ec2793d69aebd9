// Stand-in for the game SDK's settings; not the real SDK.
package com.s1.lib.config;

public class SdkConfig {
    // Switches the plug-in's debug log lines on.
    public static boolean DEBUG = false;
}
