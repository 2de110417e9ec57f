package com.valnovik.charging.http;

/**
 * Whether requests go out as for the login screen (no access token) or as the logged-in user (with
 * the stored access token).
 */
public class RxHttpRequestSetting {

    /**
     * Starts true, so no access token goes out until the login flow sets this to false.
     */
    private static boolean loginHeader = true;

    public static void setLoginHeader(boolean loginHeader) {
        // Static and shared by every request, so a change applies to all calls that follow.
        RxHttpRequestSetting.loginHeader = loginHeader;
    }

    static boolean isLoginHeader() {
        return loginHeader;
    }
}
