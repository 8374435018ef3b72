/*
 * Process-wide mutable state held in public static fields that any class reads and writes
 * directly. Only some fields are volatile. Before anything is set, the defaults mean a first run,
 * no login, network available and role -1.
 */
package com.privetia.tsinghuaeclass.config;

/**
 * 全局状态和全局变量
 */

public class AppState {
    public static boolean isFirstRun = true;
    public static boolean isLoggedIn = false;
    public static boolean isNetworkAvailable = true;
    public static volatile int  userRole = -1;
    public static volatile String userName = "",userId;
    public static volatile int schoolId,courseType,messageCount,loginType;
    public static String appVersion;
    public static String downloadUrl;
    public static volatile int uid;
    public static volatile String userAccount, userIconUrl;
    public static boolean hasUpdate, showSportRedDot;
    public static boolean pushEnabled = true, chatEnabled = true;
}
