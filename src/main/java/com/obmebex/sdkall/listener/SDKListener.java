package com.obmebex.sdkall.listener;

/**
 * What the channel layer tells the game; each code is 0 for success.
 */
public interface SDKListener {
    void onInit(int code);

    void onLogin(Object userObj, int code);

    void onLogout(int code);

    void onPay(int code);

    void onExit(int code);
}
