/*
 * Stand-in for Tencent MTA's settings (not rebuilt): it accepts the call.
 */
package com.tencent.stat;

public class StatConfig {

    public static void setDebugEnable(boolean debug) {
    }
}
