package com.biz.eisp.base.utils;

// The key of the user signed in on the current thread
public class AppcenterUtil {

    private static final ThreadLocal<String> USER_KEY = new ThreadLocal<>();

    public static void setUserKey(String userKey) {
        USER_KEY.set(userKey);
    }

    public static String getUserKey() {
        return USER_KEY.get();
    }
}
