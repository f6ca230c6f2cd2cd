/*
 * Adapts the QYManager SDK to the IBaseSdkHelper interface used by MainActivity. Calls from the
 * game side are forwarded to QYManager, and the shared mListener turns SDK results into
 * UnitySendMessage events such as loginSuccess, loginFail, onSwitchAccount and onSdkExit.
 * Initialisation is lazy: the first login() sets _InitAndLogin and runs InitSdk on the UI thread,
 * and onInit then starts the real login. Until onInit reports code 0, _isSDKInitSuccess stays
 * false and the lifecycle forwards, exit, logout and switchLogin do nothing. SetActivity must be
 * called before the other methods, since almost every path uses _context. Login results are cached
 * in fields and read back through the getters.
 */
package com.dranoro.sesc.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.dranoro.sesc.plugins.MainActivity;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QYNewSdkHelper implements IBaseSdkHelper
{
    /**
     * Host activity set by SetActivity; used both as the SDK context and as the receiver of
     * UnitySendMessage events.
     */
    private MainActivity _context = null;
    private String _orderId = "";
    private boolean _isLogOut = false;
    private boolean _isLogining = false;
    /**
     * Set only by onInit; it gates every forward to QYManager except login's init path, Pay and
     * SubmitExtraData.
     */
    private boolean _isSDKInitSuccess=false;
    /**
     * True once a login has asked for initialisation. It lets InitSdk run, makes onInit go on to
     * login, and stops further login() calls from starting init again while init is pending; only
     * a failed init resets it.
     */
    private boolean _InitAndLogin = false;
    private int _gameId = 1;
    /**
     * userId, userName, _token and _ext are filled by onLogin from the CallbackInfo and stay empty
     * until a successful login.
     */
    private String userId = "";//siddk的用户ID
    private String userName = "";// 这里的用户名是第三方的
    private String _token = "";// 这里是说用户令牌
    /**
     * -1 means not yet read from the activity's meta-data; GetChannelId and GetSubChannelID load
     * it lazily.
     */
    private int _subChannelId = -1;// 子渠道id
    private String _deviceId = "";
    private String _identifyId = "";
    private String _ext = "";
    /**
     * Event types accepted by SubmitExtraData; only CREATE_ROLE, ENTER_GAME and LEVEL_UP lead to
     * an upload.
     */
    public static final int TYPE_SELECT_SERVER = 1;
    public static final int TYPE_CREATE_ROLE = 2;
    public static final int TYPE_ENTER_GAME = 3;
    public static final int TYPE_LEVEL_UP = 4;
    public static final int TYPE_EXIT_GAME = 5;
    public static final int TYPE_LOADED_PATCH = 20;
    /**
     * The single listener passed to QYManager.init; each SDK callback handled by this class
     * arrives here.
     */
    SDKListener mListener = new SDKListener() {
        @Override
        public void onExit(int code) {
            // Exit callbacks that arrive before a successful init are ignored.
            if(!_isSDKInitSuccess)
            {
                return;
            }
            LogUtil.log("exitcode:"+code);
            // Code 0 tears the SDK down, tells the game through onSdkExit, then kills the process,
            // so the message must be sent before killProcess; other codes do nothing.
            if(code == 0)
            {
                Log.i("Unity", " QYSDK exit");
                QYManager.getInstace().sdkDestroy();
                _context.UnitySendMessage("onSdkExit");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

        @Override
        public void onPay(int code) {
            Log.i("Unity", " 支付回调  statusCode "+code);
        }

        @Override
        public void onLogout(int code) {
            if(code == 0)
            {
                Log.i("Unity", " 退出游戏  _token ");
                // A successful logout is reported to the game as onSwitchAccount; other codes are
                // ignored.
                _context.UnitySendMessage("onSwitchAccount");
            }
        }

        @Override
        public void onLogin(Object userObj, int code) {
            if (code == 0) {
                // The cast assumes the SDK passes a CallbackInfo whenever code is 0.
                CallbackInfo callbackInfo = (CallbackInfo) userObj;
                userId = callbackInfo.userId;
                // sign becomes the token returned by GetSDKToken, and the whole CallbackInfo text
                // is kept for GetSdkExtension.
                _token = callbackInfo.sign;
                userName = callbackInfo.platformUserId;
                _ext = callbackInfo.toString();
                Log.i("Unity", "callbackInfo==>>" + callbackInfo.toString());
                _context.UnitySendMessage("loginSuccess");
            } else {
                _context.UnitySendMessage("loginFail");
            }
        }

        @Override
        public void onInit(int code) {
            if(code == 0) {
                _isSDKInitSuccess = true;
                Log.i("Unity", "QYSDK InitSdk Success");
                // Completes a login() that arrived before init: the pending login starts as soon
                // as init succeeds.
                if(_InitAndLogin)
                {
                    QYManager.getInstace().login();
                }
            }
            else
            {
                _isSDKInitSuccess = false;
                Log.i("Unity", "QYSDK InitSdk Fail");
                // The login that started this init fails with it; the next login() inits again.
                _InitAndLogin = false;
                _context.UnitySendMessage("loginFail");
            }
        }
    };

    @Override
    public void SetActivity(Context ctx)
    {
        _context = (MainActivity)ctx;
    }

    @Override
    public void InitSdk() {
        // Runs only when a login has requested init; a direct call before login() does nothing.
        if(!_InitAndLogin)
            return;
        Log.i("Unity", "QYSDK InitSdk");
        SdkInitInfo sdkInitInfo = new SdkInitInfo();
        sdkInitInfo.setmCtx(_context);
        QYManager.getInstace().init(sdkInitInfo,mListener);
        // Reads the sub-channel id once init has been requested, replacing the -1 sentinel.
        _subChannelId = GetMetaInt("SubChannelID");
    }

    /**
     * Reads an int from this activity's meta-data. A missing key gives 0 through Bundle.getInt's
     * default, and a missing component also gives 0, so 0 cannot be told apart from an absent
     * value.
     */
    public int GetMetaInt(String key) {
        int iRet = 0;
        try {
            ActivityInfo appInfo = _context.getPackageManager().getActivityInfo(_context.getComponentName(), PackageManager.GET_META_DATA);
            iRet = appInfo.metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("Unity", "GetMetaString error=" + key + ":" + e.toString());
            iRet = 0;
        }
        return iRet;
    }

    /**
     * Same lookup as GetMetaInt, but for strings, falling back to an empty string.
     */
    @Override
    public String GetMetaString(String key)
    {
        Log.i("Unity", "YXSDK GetMetaString" + key);
        String sRet = "";
        try {
            ActivityInfo appInfo = _context.getPackageManager().getActivityInfo(_context.getComponentName(), PackageManager.GET_META_DATA);
            sRet = appInfo.metaData.getString(key, "");
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("Unity", "GetMetaString error=" + key + ":" + e.toString());
            sRet = "";
            Log.i("Unity", "YXSDK GetMetaString end " + sRet);
        }
        return sRet;
    }

    @Override
    public void onPause() {
        // Each lifecycle forward below returns early until onInit has reported success.
        if(!_isSDKInitSuccess)
        {
            return;
        }
        Log.i("Unity", "QYSDK onPause");
        QYManager.getInstace().onPause(_context);
    }

    @Override
    public void onResume() {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        Log.i("Unity", "QYSDK onResume");
        QYManager.getInstace().onResume(_context);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        QYManager.getInstace().onNewIntent(_context,intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        QYManager.getInstace().onActivityResult(_context,requestCode, resultCode, data);
    }

    /**
     * Init is deferred to login(), so activity creation needs no SDK call here.
     */
    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onStart() {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        Log.i("Unity", "QYSDK onStart");
        QYManager.getInstace().onStart(_context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onStop() {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        QYManager.getInstace().onStop(_context);
    }

    @Override
    public void onDestroy() {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        // Only tears the SDK down; the process is killed only by the exit callback in mListener.
        QYManager.getInstace().sdkDestroy();
    }

    @Override
    public void onRestart() {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        QYManager.getInstace().onReStart(_context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void login()
    {
        // Three cases: if init is done, log in directly on the UI thread; if init was never
        // requested, mark it and run InitSdk so that onInit logs in; if init is pending, the call
        // is dropped because onInit will log in anyway.
        if(_isSDKInitSuccess)
        {
            Log.i("Unity", "QYSDK login");
            Runnable task = new Runnable() {
                public void run() {
                    Log.i("Unity", "QYSDK  QYManager.getInstace().login();");
                    QYManager.getInstace().login();
                }
            };
            // The QYManager call is posted to the activity's UI thread instead of running on the
            // caller's thread.
            _context.runOnUiThread(task);
        }
        else if(!_InitAndLogin)
        {
            _InitAndLogin = true;
            Runnable task = new Runnable() {
                public void run() {
                    InitSdk();
                }
            };
            _context.runOnUiThread(task);
        }
    }

    @Override
    public void switchLogin()
    {
        // Does nothing before init succeeds; the account switch is posted to the UI thread like
        // login.
        if(!_isSDKInitSuccess) return;
        Log.i("Unity", "QYSDK switchLogin");
        Runnable task = new Runnable()
        {
            public void run()
            {
                QYManager.getInstace().sdkSwitchUser();
            }
        };
        _context.runOnUiThread(task);
    }

    @Override
    public void Pay(String jsontext) throws JSONException
    {
        Log.i("Unity", "QYSDK Pay");

        try {
            // Missing or null keys fall back to defaults through isNull instead of throwing.
            JSONObject jsonObject = new JSONObject(jsontext);//json转换

            QYPayInfo payInfo = new QYPayInfo();
            payInfo.setCpOrderId(jsonObject.isNull("cpOrderId") ? "" : jsonObject.getString("cpOrderId"));//订单id ID
            payInfo.setRoleId(jsonObject.isNull("roleId") ? "" : jsonObject.getString("roleId"));//角色id
            payInfo.setRoleName(jsonObject.isNull("name") ? "" : jsonObject.getString("name"));//角色名称
            // cpOrderId is used twice, as both the order id and the callback string.
            payInfo.setCallBackStr(jsonObject.isNull("cpOrderId") ? "" : jsonObject.getString("cpOrderId"));// 回调
            payInfo.setProductId(jsonObject.isNull("itemId") ? "" : jsonObject.getString("itemId"));//商品id
            // price is read as an int: {"price":6} sets money to 6, and a missing price sets 0.
            payInfo.setMoney(jsonObject.isNull("price") ? 0 : jsonObject.getInt("price"));
            payInfo.setNoticeUrl(jsonObject.isNull("callbackUrl") ? "" : jsonObject
                    .getString("callbackUrl")); // 支付回调
            payInfo.setPayType(1);// 默认参数不用传
            payInfo.setMoreCharge(0);// 默认参数不用传
            payInfo.setProductName(jsonObject.isNull("itemName") ? "" : jsonObject
                    .getString("itemName"));//商品名称
            // rate defaults to 10 and goldName to 元宝 when they are absent.
            payInfo.setRate(jsonObject.isNull("rate") ? 10 : jsonObject.getInt("rate"));// 人民币兑换比例 人民币转游戏币
            payInfo.setGameGold(jsonObject.isNull("goldName") ? "元宝" : jsonObject
                    .getString("goldName"));// 游戏货币
            payInfo.setExStr(jsonObject.isNull("extension") ? "" : jsonObject
                    .getString("extension"));/*
                                                * 透传字符串，用来在回调中返回 字段长度不超过 500个字符
												 */
            QYManager.getInstace().pay(payInfo);
        }catch(Exception e)
        {
            // Any parse or SDK error is only logged; no event is sent to the game from here.
            Log.i("Unity", "QYSDK SDK支付失败 " + e);
        }
    }
    @Override
    public void SubmitExtraData(String jsonText, int type) throws JSONException
    {
        // Unlike Pay, malformed jsonText throws JSONException to the caller.
        JSONObject jsonObject = new JSONObject(jsonText);

        // 游戏事件类型转换为 SDK 的角色信息类型
        int infoType = -1;
        // Maps game event types to RoleInfos infoType: CREATE_ROLE 2 becomes 0, ENTER_GAME 3
        // becomes 1, LEVEL_UP 4 becomes 2. SELECT_SERVER, EXIT_GAME, LOADED_PATCH and any other
        // type keep -1, so nothing is uploaded.
        if(type == TYPE_CREATE_ROLE)
        {
            infoType = 0;
        }
        else if(type == TYPE_ENTER_GAME)
        {
            infoType = 1;
        }
        else if(type == TYPE_LEVEL_UP)
        {
            infoType = 2;
        }
        if(infoType >= 0)
        {
            RoleInfos roleInfo = new RoleInfos();
            roleInfo.setInfoType(infoType);
            roleInfo.setRoleId(jsonObject.isNull("roleID") ? "" : jsonObject
                    .getString("roleID"));//角色id

            roleInfo.setRoleLevel(jsonObject.isNull("roleLevel") ? "0" : jsonObject
                    .getString("roleLevel")); //角色等级

            roleInfo.setServerId(jsonObject.isNull("serverID") ? "" : jsonObject
                    .getString("serverID"));//服务器id

            roleInfo.setRoleName(jsonObject.isNull("roleName") ? "" : jsonObject
                    .getString("roleName")); //游戏角色名称

            roleInfo.setServerName(jsonObject.isNull("serverName") ? "" : jsonObject.getString("serverName"));// 服务器名称

            // Numeric fields default to the string "0" because QYRequest.sdkRoleInfo passes
            // createRoleTime and the level-up time to Long.parseLong.
            roleInfo.setCreateRoleTime(jsonObject.isNull("createRoleTime") ? "0" : jsonObject
                    .getString("createRoleTime"));//角色创建时间

            roleInfo.setBalance(jsonObject.isNull("moneyNum") ? "0" : jsonObject
                    .getString("moneyNum"));// 用户当前拥有的货币

            roleInfo.setPartyName(jsonObject.isNull("guildName") ? "" : jsonObject
                    .getString("guildName"));// 帮派名称

            // Always the current Unix time in seconds, whatever the event; for example
            // 1700000000123 ms becomes "1700000000".
            roleInfo.setRoleUpLevelTime((System.currentTimeMillis() / 1000) + "");// 等级变化时间

            QYManager.getInstace().sdkRoleInfo(roleInfo); // 上传角色信息
        }

        
    }
    @Override
    public void exit()
    {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        QYManager.getInstace().sdkExit();
    }

    @Override
    public void logout()
    {
        if(!_isSDKInitSuccess)
        {
            return;
        }
        QYManager.getInstace().logout();
    }

    @Override
    public int GetGameId()
    {
        return 0;
    }

    @Override
    public int GetChannelId()
    {
        // Loads the value lazily if InitSdk has not run yet; GetSubChannelID does the same.
        if(_subChannelId == -1)
        {
            _subChannelId = GetMetaInt("SubChannelID");
        }
        return _subChannelId;
    }

    @Override
    public String GetSDKToken()
    {
        return _token;
    }

    @Override
    public String GetUserId()
    {
        return userId;
    }

    @Override
    public String GetUserName()
    {
        return userName;
    }

    @Override
    public String GetSdkExtension()
    {
        return _ext;
    }

    @Override
    public int GetSubChannelID()
    {
        if(_subChannelId == -1)
        {
            _subChannelId = GetMetaInt("SubChannelID");
        }
        return _subChannelId;
    }

    @Override
    public void kickOff()
    {
        Log.i("Unity", "QYSDK kickOff " );
    }

    @Override
    public String GetDeviceId()
    {
        return _deviceId;
    }

    @Override
    public String GetIdentifyId()
    {
        return _identifyId;
    }

    @Override
    public void ShowAccountCenter()
    {

    }

    @Override
    public void SetPrivaryStatu(boolean isSuccess)
    {

    }

    @Override
    public String GetSDKVersionCode()
    {
        return "";
    }

    @Override
    public String GetSubChannelSubName()
    {
        return "";
    }

    @Override
    public int isSupportFunc(String funcName)
    {
        // Only switchLogin is reported as supported (1); every other name gets 0.
        if("switchLogin".equals(funcName))
            return 1;
        return 0;
    }

    @Override
    public int isSupportExit()
    {
        return 1;
    }

    @Override
    public int IsSupportSwitchLogin()
    {
        return 1;
    }
}
