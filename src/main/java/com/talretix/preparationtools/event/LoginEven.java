/*
 * The profile map sits in a static field that every caller shares, so the last setMap wins and the
 * map stays until it is replaced.
 */
package com.talretix.preparationtools.event;

import java.util.Map;

/**
 * Posted when a third-party (WeChat) sign-in has returned the user's profile; the login screen
 * then signs in with it. The profile (id, screen_name, gender, userImg, ...) is kept statically
 * and read through getMap, not carried by the event.
 */
public class LoginEven {

    /**
     * Null until setMap is called.
     */
    private static Map<String, String> map;

    public static Map<String, String> getMap() {
        return map;
    }

    public static void setMap(Map<String, String> map) {
        LoginEven.map = map;
    }
}
