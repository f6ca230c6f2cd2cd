/*
 * Callbacks by which a channel request reports each outcome; failures carry a message and a code,
 * a successful pay carries the order id.
 */
package com.obmebex.sdkall.listener;

import com.obmebex.sdkall.entity.CallbackInfo;

/**
 * What a channel's request tells QYManager.
 */
public interface OnThirdSdkListener {
    void onInitSucces();

    void onLoginSuccess(CallbackInfo callbackInfo);

    void onLoginFail(String message, int code);

    void onLogoutSuccess();

    void onPaySuccess(String orderId);

    void onPayFail(String message, int code);

    void onExitSuccess();
}
