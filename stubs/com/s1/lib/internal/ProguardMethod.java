// Stand-in for the game SDK's marker by which it keeps and finds a plug-in's methods; not the real SDK.
package com.s1.lib.internal;

public interface ProguardMethod {
}
