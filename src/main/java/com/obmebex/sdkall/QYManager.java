/*
 * Routes the game's SDK calls to the channel's AllMainRequest and sends its events back to the
 * game's SDKListener. init must run first. It fetches the QYRequest for the init context, stores
 * it, and registers one OnThirdSdkListener that later calls read back through
 * getTargetsdkListener. Success events report 0 to the game; failures pass the channel's code, and
 * a failed login also passes the channel's message. pay and sdkRoleInfo log and drop calls made
 * before init; the other methods expect init to have run.
 */
package com.obmebex.sdkall;

import android.app.Activity;
import android.content.Intent;

import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.sdk.request.QYRequest;
import com.obmebex.sdkall.utils.LogUtil;

/**
 * The game's entry to the channel layer. init hands the channel's request a listener that turns
 * each of its events into the game's SDKListener call, 0 for success; every other call goes to
 * that request.
 */
public class QYManager {

    /**
     * Created on the first getInstace call and kept in this static field afterwards.
     */
    private static QYManager instance;

    private AllMainRequest request;

    public static QYManager getInstace() {
        if (instance == null) {
            instance = new QYManager();
        }
        return instance;
    }

    public void init(SdkInitInfo sdkInitInfo, final SDKListener listener) {
        request = QYRequest.getInstance(sdkInitInfo.getmCtx());
        OnThirdSdkListener thirdSdkListener = new OnThirdSdkListener() {
            @Override
            public void onInitSucces() {
                listener.onInit(0);
            }

            @Override
            public void onLoginSuccess(CallbackInfo callbackInfo) {
                // Login success and login failure both reach the game through onLogin, as the
                // callback info with 0 or as the message with the channel's code.
                listener.onLogin(callbackInfo, 0);
            }

            @Override
            public void onLoginFail(String message, int code) {
                listener.onLogin(message, code);
            }

            @Override
            public void onLogoutSuccess() {
                listener.onLogout(0);
            }

            @Override
            public void onPaySuccess(String orderId) {
                // The channel's order id is not passed on; the game receives only 0.
                listener.onPay(0);
            }

            @Override
            public void onPayFail(String message, int code) {
                listener.onPay(code);
            }

            @Override
            public void onExitSuccess() {
                listener.onExit(0);
            }
        };
        // Stored on the request before the init call, so that login, logout, pay and exit can all
        // fetch this same listener later.
        request.setTargetsdkListener(thirdSdkListener);
        request.doThridInit(thirdSdkListener);
    }

    public void login() {
        request.doThirdLogin(request.getTargetsdkListener());
    }

    public void logout() {
        request.doThridLogout(request.getTargetsdkListener());
    }

    /**
     * The game hears onSwitchAccount from the logout and logs in again.
     */
    public void sdkSwitchUser() {
        request.sdkSwitchUser();
        request.doThridLogout(request.getTargetsdkListener());
    }

    public void pay(QYPayInfo payInfo) {
        if (request == null) {
            LogUtil.log("pay before init dropped");
            return;
        }
        // The game's cpOrderId becomes the charge's orderId; no other field of payInfo is copied
        // into the charge.
        ChargeResult chargeResult = new ChargeResult();
        chargeResult.orderId = payInfo.getCpOrderId();
        request.doThirdPay(payInfo, chargeResult, request.getTargetsdkListener());
    }

    public void sdkExit() {
        // Exit is forwarded only when the request says exit goes through its exit view; otherwise
        // this call does nothing and no onExit arrives.
        if (request.isexitbyExitView()) {
            request.doThridExit(request.getTargetsdkListener());
        }
    }

    public void sdkRoleInfo(RoleInfos roleInfo) {
        if (request == null) {
            LogUtil.log("sdkRoleInfo before init dropped");
            return;
        }
        request.sdkRoleInfo(roleInfo);
    }

    /**
     * This and the following lifecycle methods forward the activity unchanged to the request.
     */
    public void onPause(Activity activity) {
        request.onPause(activity);
    }

    public void onResume(Activity activity) {
        request.onResume(activity);
    }

    public void onStart(Activity activity) {
        request.onStart(activity);
    }

    public void onStop(Activity activity) {
        request.onStop(activity);
    }

    public void onReStart(Activity activity) {
        request.onReStart(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        request.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        request.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void sdkDestroy() {
        request.sdkDestroy();
    }
}
