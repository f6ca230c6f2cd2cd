package cn.valnonix.paysdk.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.paysdk.core.common.OrderStatusCode;
import cn.paysdk.core.handler.ExitHandler;
import cn.paysdk.core.handler.LoginHandler;
import cn.paysdk.core.handler.SubmitGameRoleDataHandler;
import cn.paysdk.core.handler.SubscribeHandler;
import cn.paysdk.core.handler.SwitchAccountHandler;

/**
 * A plain stand-in for PandaSDK, a sign-in and billing SDK that is not served. The lifecycle
 * methods do nothing; each call logs what it was given under the tag "PandaSDK". CallLogin signs
 * in the account held in {@link #account}, as it is (null: it fails). CallPayItem answers unpaid unless a
 * test's own call has set {@link #setPaid(boolean)}.
 */
public class PandaSDK {

    private static final String TAG = "PandaSDK";

    /** The account that CallLogin signs in; the example or a test sets it. */
    public static String account;

    private static boolean paid;

    private final SwitchAccountHandler switchAccountHandler;

    public PandaSDK(Activity activity, SwitchAccountHandler switchAccountHandler) {
        this.switchAccountHandler = switchAccountHandler;
    }

    /** Only a test's own call sets an order paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void CallLogin(Activity activity, LoginHandler handler) {
        Log.i(TAG, "CallLogin account=" + account);
        if (account == null) {
            handler.onResultFail("no account", "");
        } else {
            handler.onResultSuccess("login ok", account);
        }
    }

    public void CallLogout(Activity activity) {
        Log.i(TAG, "CallLogout");
        switchAccountHandler.logout();
    }

    public void CallPayItem(Activity activity, String orderId, String name, String desc, int count,
                            int money, SubscribeHandler handler) {
        Log.i(TAG, "CallPayItem orderId=" + orderId + " name=" + name + " desc=" + desc
                + " count=" + count + " money=" + money);
        if (paid) {
            handler.onResult(OrderStatusCode.SUCCESS, "paid", orderId);
        } else {
            handler.onResult(OrderStatusCode.FAILED, "unpaid", orderId);
        }
    }

    public void CallExitGame(Activity activity, ExitHandler handler) {
        Log.i(TAG, "CallExitGame");
        handler.success();
    }

    public void SubmitGameRoleData(String serverId, String serverName, String roleId, String roleName,
                                   String roleLevel, long createRoleTime, long roleUpLevelTime, int type,
                                   SubmitGameRoleDataHandler handler) {
        Log.i(TAG, "SubmitGameRoleData type=" + type + " serverId=" + serverId + " serverName=" + serverName
                + " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " createRoleTime=" + createRoleTime + " roleUpLevelTime=" + roleUpLevelTime);
        handler.onResultSuccess();
    }
}
