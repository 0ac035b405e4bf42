package com.tencent.bugly.crashreport;

import android.content.Context;

/*******************************************************************************
 *  stand-in: Tencent Bugly 崩溃上报 SDK 的替身 (stubs/)
 *      真正的 SDK 把崩溃报告发到腾讯的服务器, 这里不上报, 只让 EntryActivity 能运行
 *******************************************************************************/
public class CrashReport {
    /**
     * Empty in this stub; Bugly's initCrashReport sets up crash reporting.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
