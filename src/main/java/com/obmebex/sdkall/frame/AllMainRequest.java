/*
 * Base class that each channel's request extends: subclasses supply the channel's init, login,
 * pay, exit, float and lifecycle hooks, while the token check against the channel server is shared
 * here. checkTokenByServer shows a wait dialog, POSTs the arguments on a new thread, then posts
 * the outcome back through a main-looper Handler to loadData2 or loadEmptyData2 with
 * WHAT_CHECK_TOKEN. The dialog field is shared between checkTokenByServer, which opens it, and
 * hideDialog, the only method that closes it.
 */
package com.obmebex.sdkall.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.UserInfos;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.utils.LogUtil;
import com.obmebex.sdkall.utils.Utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What every channel's request does for QYManager. The token check against the channel server is
 * shared: its URL is the application meta-data under {@link #TOKEN_URL_KEY}.
 */
public abstract class AllMainRequest {

    /**
     * Meta-data key read by checkTokenByServer; if the manifest lacks it the URL is null, new
     * URL(null) throws, and the answer arrives as a code -1 Response.
     */
    public static final String TOKEN_URL_KEY = "com_game_token_url";
    /**
     * Passed as the what of both answer callbacks so a subclass can tell the token check apart
     * from other loads.
     */
    public static final int WHAT_CHECK_TOKEN = 1;

    protected Context mCtx;

    private OnThirdSdkListener targetsdkListener;

    /**
     * Set by checkTokenByServer and cleared by hideDialog; a second check before hideDialog
     * replaces the reference to the first dialog.
     */
    private ProgressDialog dialog;

    public AllMainRequest(Context context) {
        this.mCtx = context;
    }

    public OnThirdSdkListener getTargetsdkListener() {
        return targetsdkListener;
    }

    public void setTargetsdkListener(OnThirdSdkListener listener) {
        this.targetsdkListener = listener;
    }

    public abstract String getSDKVersionName();

    public abstract String getTargetPlatgormId();

    public abstract void doThridInit(OnThirdSdkListener listener);

    public abstract void doThirdLogin(OnThirdSdkListener listener);

    /**
     * Receives the code -1 Response made from an exception or an empty body.
     */
    public abstract void loadEmptyData2(int what, Response response);

    /**
     * Receives every parsed LoginResponse, whatever its code, so a refusal from the server has to
     * be recognised here by its code.
     */
    public abstract void loadData2(int what, Response response);

    public abstract void sdkSwitchUser();

    public abstract void doThridLogout(OnThirdSdkListener listener);

    public abstract void doThirdPay(QYPayInfo payInfo, ChargeResult chargeResult, OnThirdSdkListener listener);

    public abstract void doThridExit(OnThirdSdkListener listener);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void sdkDestroy();

    public abstract void onReStart(Activity activity);

    public abstract void showFlaot(Activity activity);

    public abstract void hideFlaot(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract boolean isexitbyExitView();

    public abstract void saveChargeData(Boolean success);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void setcurrentmCtx(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    /**
     * Default only logs; a channel that reports role data overrides it.
     */
    public void sdkRoleInfo(RoleInfos roleInfo) {
        LogUtil.log("sdkRoleInfo " + roleInfo);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.log("onRequestPermissionsResult " + requestCode);
    }

    /**
     * Shows a wait dialog and POSTs args.args to the channel server off the main thread. Back on
     * the main thread, the parsed answer goes to loadData2; a failed call or an empty body goes to
     * loadEmptyData2 as a Response with code -1 and the error.
     */
    public void checkTokenByServer(final Args args) {
        // ProgressDialog.show needs a Looper thread, so this method is meant to be called from the
        // main thread.
        dialog = ProgressDialog.show(mCtx, null, "正在验证...");
        final String url = Utils.getMeTaData(mCtx, TOKEN_URL_KEY);
        // Bound to the main looper, so the answer callbacks run on the main thread even though the
        // request ran on the worker.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                Response response;
                try {
                    String body = post(url, args.args);
                    // An empty body would fail in JSONObject, so it is turned into its own -1
                    // answer first.
                    response = body.isEmpty() ? new Response(-1, "empty body") : parse(body);
                } catch (Exception e) {
                    // Catches network, HTTP status and JSON errors alike; e.toString() keeps the
                    // exception class in the message.
                    response = new Response(-1, e.toString());
                }
                final Response answer = response;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only parse builds a LoginResponse, so this test separates a parsed
                        // answer from a failure without reading the code.
                        if (answer instanceof LoginResponse) {
                            loadData2(WHAT_CHECK_TOKEN, answer);
                        } else {
                            loadEmptyData2(WHAT_CHECK_TOKEN, answer);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Nulls the field, so calling it twice or with no check pending does nothing.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // Connect and read each wait at most 10000 ms, so a silent server ends in an exception
        // within about 20 s.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // Needed before getOutputStream; without it the connection refuses to send a request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes("UTF-8"));
        out.close();
        // HttpURLConnection throws here when the status is 400 or more, so error replies reach the
        // caller's catch instead of being parsed.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Reads in 1024-byte chunks until read returns -1 at the end of the stream; bytes are
        // decoded only at the end, so a multi-byte UTF-8 character split across chunks stays
        // intact.
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        return body.toString("UTF-8");
    }

    /**
     * {"code":0,"message":"ok","data":{"args":{"userId":"u1"}}} gives LoginResponse(0, "ok",
     * UserInfos("u1")); a missing data, args or code throws JSONException, while a missing message
     * or userId becomes "".
     */
    private static LoginResponse parse(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        JSONObject args = json.getJSONObject("data").getJSONObject("args");
        return new LoginResponse(json.getInt("code"), json.optString("message"),
                new UserInfos(args.optString("userId")));
    }
}
