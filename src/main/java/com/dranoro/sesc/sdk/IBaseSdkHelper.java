/*
 * The contract between MainActivity and a channel's SDK helper. It covers the activity lifecycle
 * callbacks that the helper receives, account, payment and role calls, and the queries whose
 * answers the game reads back, such as ids, the token and support flags.
 */
package com.dranoro.sesc.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.json.JSONException;

/**
 * What MainActivity asks of a channel's SDK helper.
 */
public interface IBaseSdkHelper
{
    void SetActivity(Context ctx);

    void InitSdk();

    String GetMetaString(String key);

    void onPause();

    void onResume();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle bundle);

    void onStart();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onStop();

    void onDestroy();

    void onRestart();

    void onConfigurationChanged(Configuration newConfig);

    void login();

    void switchLogin();

    /**
     * Takes the order as a JSON string; the helper parses it, and a parsing failure reaches the
     * caller as JSONException.
     */
    void Pay(String jsontext) throws JSONException;

    /**
     * jsonText holds the role fields; PluginExample passes one of MainActivity's TYPE_ constants
     * as type, with the same role each time.
     */
    void SubmitExtraData(String jsonText, int type) throws JSONException;

    void exit();

    void logout();

    int GetGameId();

    int GetChannelId();

    String GetSDKToken();

    String GetUserId();

    String GetUserName();

    String GetSdkExtension();

    int GetSubChannelID();

    void kickOff();

    String GetDeviceId();

    String GetIdentifyId();

    void ShowAccountCenter();

    void SetPrivaryStatu(boolean isSuccess);

    String GetSDKVersionCode();

    String GetSubChannelSubName();

    int isSupportFunc(String funcName);

    int isSupportExit();

    int IsSupportSwitchLogin();
}
