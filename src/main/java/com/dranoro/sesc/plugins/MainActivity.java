/*
 * Connects a Unity game to native Android. The activity keeps the window in immersive full screen,
 * records the screen size and notch data, and passes lifecycle callbacks and game requests (login,
 * pay, user, channel and support queries) to one IBaseSdkHelper that onCreate creates. Unity calls
 * the public methods, which answer either by return value or through UnitySendMessage to the
 * object set by initCallBackGameObject. StartCopy extracts APK asset files on two threads that
 * share a claimed-name map, counters and an error string under one lock, and Unity polls
 * GetCopyNum and GetCopyStatus for progress. Other helpers read asset bytes, cache whether assets
 * exist, make reflective calls on the UI thread, handle permission prompts and restart the app.
 */
package com.dranoro.sesc.plugins;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.dranoro.sesc.sdk.IBaseSdkHelper;
import com.dranoro.sesc.sdk.QYNewSdkHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{
    public final static int TYPE_SELECT_SERVER = 1;         //选择服接口
    public final static int TYPE_CREATE_ROLE = 2;        //创建角色接口
    public final static int TYPE_ENTER_GAME = 3;        //进入游戏接口
    public final static int TYPE_LEVEL_UP = 4;        //游戏升级接口
    public final static int TYPE_EXIT_GAME = 5;        //游戏退出接口

    /**
     * Set to this activity in onCreate. Used for device info, network state, crash-report setup
     * and the APK extraction.
     */
    private Context _Context;
    private AssetManager _assetManager;

    /**
     * Null until InitSdk runs in onCreate. Every forwarding method below dereferences it, so none
     * of them may be called before onCreate.
     */
    private IBaseSdkHelper _sdkHelper;
    /**
     * The GameObject and method names that UnitySendMessage targets. They stay empty until
     * initCallBackGameObject sets them.
     */
    private String _callBackName = "";
    private String _gameObjectName = "";

    /**
     * Written on the UI thread and read in a loop by the thread inside callStringMethod. Volatile
     * makes the write visible to that loop without a lock.
     */
    private volatile boolean canRun = false;
    /**
     * Carries the reflective result from the UI thread back to the caller. It is written before
     * the volatile canRun flag is set, so the caller sees it once canRun is true.
     */
    private String ret = "";
    /**
     * Static cache from asset name to a Boolean that says whether the asset exists. It is shared
     * by every instance for the life of the process, and Hashtable makes each single get or put
     * synchronized.
     */
    private static Hashtable mFileTable = new Hashtable();

    private int width;
    private int height;

    /**
     * Format is "enabled|width|height". It keeps this default until the notch callback reports a
     * notch.
     */
    private String notchInfoStr = "false|0|0";

    private View main;
    private Window window;

    private boolean isYXSDK = false;

    /**
     * 权限请求
     **/
    public final int MY_WRITE_EXTERNAL_STORAGE_CODE = 10086;        //扩展储存读写权限
    /**
     * These request codes come back unchanged in onRequestPermissionsResult, which is how a result
     * is matched to its request.
     */
    public final int MY_RECORD_AUDIO_CODE = 10087;                //音频权限
    public final int MY_READ_PHONE_STATE_CODE = 10088;            //识别码

    private int count = 0;

    //提示框
    AlertDialog userDialog = null;
    //请求权限和提示框控制
    Boolean userConfirm = false;

    //权限请求线程
    private Thread permissionThread = null;

    //错误提示拒绝权限提示
    AlertDialog noticeDeniedDialog = null;

    /**
     * Used as the monitor for all copy state: fileMap, curCopyNum, threadOkNum and copyError are
     * read and written inside synchronized blocks on this object.
     */
    private String lockMap = "";
    /**
     * Entry names that either copy thread has already claimed, so each APK entry is extracted by
     * only one thread. StartCopy replaces it, and so does a successful GetCopyStatus.
     */
    private Map<String, Boolean> fileMap = new HashMap<>();
    /**
     * Files fully written so far, summed over both copy threads.
     */
    private int curCopyNum = 0;
    /**
     * Copy threads that have ended, whether they succeeded or failed. A value of 2 means the run
     * is over.
     */
    private int threadOkNum = 0;
    /**
     * An empty value means no failure. The first error message stored here makes both threads stop
     * at their next entry check.
     */
    private String copyError = "";

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        _assetManager = getAssets();
        _Context = this;

        // Device-info queries need the context, so this runs before anything else can ask for
        // device data.
        AndroidDevicesInfo.instance().Init(_Context);

        // The window is kept in a field because the visibility listener and later callbacks
        // reapply the UI flags to it.
        main = this.getWindow().getDecorView();
        window = this.getWindow();
        setHideVirtualKey(window);
        // When system bars reappear, for example after the user swipes them in, the immersive
        // flags are set again.
        window.getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener(){
                    @Override
                    public void onSystemUiVisibilityChange(int i) {
                        setHideVirtualKey(window);
                    }
                });

        //获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The size is captured once here. onConfigurationChanged only logs these values and does
        // not refresh them.
        width = dm.widthPixels;
        height = dm.heightPixels;

        // Notch detection starts before the SDK setup, and its result arrives later through a
        // callback.
        InitNotchInfo();

        // InitSdk creates _sdkHelper, so it must run before the helper's onCreate is called on the
        // next line.
        InitSdk();
        _sdkHelper.onCreate(bundle);
    }

    //设置虚拟按键隐藏
    public void setHideVirtualKey(Window window){
        // The LAYOUT_* flags lay content out as if the bars were hidden, so the game view does not
        // resize when they appear. IMMERSIVE_STICKY lets swiped-in bars show briefly and then hide
        // again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs or after switching apps, and the system may have shown the
        // bars in between, so the flags are set again.
        if(hasFocus) {
            setHideVirtualKey(window);
        }
    }

    //删除底部菜单的方法
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if(Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // On API 12 to 18 a single visibility value is set. Devices at API 11 or lower match
            // neither branch and are left unchanged.
            main = this.getWindow().getDecorView();
            main.setSystemUiVisibility(View.GONE);
        }
        //兼容4.4及以上的设备
        else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            main = this.getWindow().getDecorView();
            // Unlike setHideVirtualKey, this sets no LAYOUT_* flags.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            main.setSystemUiVisibility(uiOptions);
        }
    }

    //获取手机设备信息
    public String GetDevicesInfo()
    {
        Log.i("Unity", "GetDevicesInfo===================");
        try {
            // Any exception is logged and turned into an empty string, so Unity always gets a
            // string.
            return AndroidDevicesInfo.instance().GetDevicesInfo();
        }catch (Exception e){
            Log.d("Unity",e.toString());
        }
        return "";
    }

    //CPU
    public String GetCpuInfo()
    {
        try
        {
            // A failure returns the marker "java_err" in place of the CPU text.
            return AndroidDevicesInfo.GetCpuInfo();
        }catch (Exception e){
            return "java_err";
        }
    }

    //获得电量
    public float GetBatteryLevel() {
        try {
            // If the battery query throws, a full level of 100 is reported.
            return AndroidDevicesInfo.instance().GetBatteryLevel();
        }catch (Exception e) {
            return 100;
        }
    }

    //网络状态
    public String GetNetworkState() {
        return IntenetUtil.GetNetworkState(_Context);
    }

    public void InitSdk()
    {
        String sdkName = "";
        try {
            ActivityInfo appInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            // If the activity is not found, the exception is logged, the name stays empty and
            // startup goes on.
            sdkName = appInfo.metaData.getString("SDKHELPER");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("UNITY","找不到activity metaData sdkHelper");
        }
        // The helper gets the activity before its own InitSdk runs.
        _sdkHelper = new QYNewSdkHelper();
        _sdkHelper.SetActivity(this);
        _sdkHelper.InitSdk();
    }

    public String GetMetaString(String keyName)
    {
        return _sdkHelper.GetMetaString(keyName);
    }

    @Override
    public void onStart()
    {
        Log.d("ASKJSDK", "onStart");
        // Each lifecycle override calls super first and then passes the same event to the helper.
        super.onStart();
        _sdkHelper.onStart();
    }

    @Override
    public void onPause()
    {
        Log.d("ASKJSDK", "onPause");
        super.onPause();
        _sdkHelper.onPause();
    }

    @Override
    public void onResume()
    {
        Log.d("ASKJSDK", "onResume");
        super.onResume();
        _sdkHelper.onResume();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        Log.d("ASKJSDK", "onNewIntent");
        super.onNewIntent(intent);
        _sdkHelper.onNewIntent(intent);
    }

    @Override
    public void onStop()
    {
        Log.d("ASKJSDK", "onStop");
        super.onStop();
        _sdkHelper.onStop();
    }

    @Override
    public void onDestroy()
    {
        Log.d("ASKJSDK", "onDestroy");
        super.onDestroy();
        _sdkHelper.onDestroy();
    }

    @Override
    public void onRestart()
    {
        Log.d("ASKJSDK", "onRestart");
        super.onRestart();
        _sdkHelper.onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        Log.d("ASKJSDK", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // A configuration change such as rotation can reset the system UI, so immersive mode is
        // set again. The logged size is the one taken in onCreate.
        setHideVirtualKey(window);
        Log.v("unity", width + " " + height);
        _sdkHelper.onConfigurationChanged(newConfig);
    }

    /**
     * 权限处理
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // The warning is logged whenever the audio request code comes back, whatever
            // grantResults hold.
            case MY_RECORD_AUDIO_CODE:
                Log.w("Unity", "没有语音权限");
                break;
        }

        // Every result reaches the helper, including the ones the polling thread in
        // showRequestPermissionByUser builds itself.
        _sdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //请求权限提示框
    private void showRequestPermissionByUser()
    {
        Log.w("Unity", "showRequestPermissionByUser");
        //已经在显示提示框就不进行操作
        if (userDialog == null || !userDialog.isShowing()) {
            // The dialog cannot be cancelled, so it can only be closed with the confirm button.
            userDialog = new AlertDialog.Builder(this)
                    .setTitle("请求权限")
                    .setMessage("游戏中需要用到存储权限,请在开启权限后点击确认。")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            userConfirm = true;
                            //选择权限后，开线程检测权限
                            if (permissionThread == null) {
                                permissionThread = new Thread() {
                                    @Override
                                    public void run() {
                                        // Checks once a second until storage write permission is
                                        // granted. Each pass reports the current status through
                                        // onRequestPermissionsResult from this background thread,
                                        // so the helper can get several denied results before a
                                        // granted one.
                                        while (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            try {
                                                Thread.sleep(1000);
                                                onRequestPermissionsResult(MY_WRITE_EXTERNAL_STORAGE_CODE
                                                        , new String[]{
                                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                        }, new int[]{
                                                                ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        });
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                };

                                permissionThread.start();
                            }
                        }
                    })
                    //不可以抵消
                    .setCancelable(false)
                    .create();
            userDialog.show();
        }
    }

    //权限被拒绝提示框
    private void showDialogFeature(final String permissionName, final int code) {
        //已经在显示提示框就不进行操作
        if (noticeDeniedDialog == null || !noticeDeniedDialog.isShowing()) {
            String content = "";
            // Only READ_PHONE_STATE gets the information message. Any other permission gets the
            // storage message.
            if(permissionName == Manifest.permission.READ_PHONE_STATE){
                content = "游戏中需要获得信息,请允许权限使用。";
            }
            else{
                content = "游戏中需要用到存储权限,请允许存储权限使用。";
            }
            noticeDeniedDialog = new AlertDialog.Builder(this)
                    .setTitle("请求权限")
                    .setMessage(content)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirm asks the system again for the same permission under the same
                            // code, and the answer comes back in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{
                                            permissionName
                                    },
                                    code);
                        }
                    })
                    //不可以抵消
                    .setCancelable(false)
                    .create();
            noticeDeniedDialog.show();
        }
    }

    /**
     * Returns true only when no request is needed: on API below 23, or when the permission is
     * already granted. In every other case it starts either the explanation dialog or a system
     * request and returns false, and the real answer arrives later in onRequestPermissionsResult.
     */
    private boolean CheckPromission(final String permissionName, final int code){
        //6.0以下可以直接乱玩
        if (Build.VERSION.SDK_INT < 23)
        {
            Log.w("Unity", "CheckPromission1   "+permissionName);
            return true;
        }
        //已经有权限
        if (ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED)
        {
            Log.w("Unity", "CheckPromission2   "+permissionName);
            return true;
        }
        //已经拒绝过了-》弹窗说明请求权限原因
        else if(ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName))
        {
             Log.w("Unity", "CheckPromission3   "+permissionName+ContextCompat.checkSelfPermission(this, permissionName));
            //需要在主线程中显示弹出框
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialogFeature(permissionName, code);
                }
            });

        }
        else
        {
            Log.w("Unity", "CheckPromission4   "+permissionName);
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            permissionName
                    },
                    code);
        }

        return false;
    }

    public void SetChannelVersion(String parameterStr)throws JSONException
    {
        // Malformed JSON throws JSONException to the caller. optString returns an empty string for
        // a missing key, so either value may be empty.
        JSONObject jsonObject = new JSONObject(parameterStr);
        String appVer = jsonObject.optString("appVer");
        String channelId = jsonObject.optString("channelId");

        CrashReport.setAppVersion(this.getApplicationContext(), appVer);  //app的版本
        CrashReport.setAppChannel(this.getApplicationContext(), channelId); //设置渠道
    }

    public void login()
    {
        _sdkHelper.login();
    }

    public void switchLogin()
    {
        _sdkHelper.switchLogin();
    }

    //为真时初始化Bugly
    public void SetPrivaryStatu(boolean val) {
        // Crash reporting starts only when val is true and the activity meta-data holds a
        // non-empty BuglyID. The helper is told the status either way.
        if(val) {
            String buglyID = "";
            try {
                ActivityInfo appInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
                buglyID = appInfo.metaData.getString("BuglyID");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Log.e("UNITY", "找不到activity metaData BuglyID");
            }
            if (!TextUtils.isEmpty(buglyID)) {
                CrashReport.initCrashReport(_Context, buglyID, true);
            }
        }

        _sdkHelper.SetPrivaryStatu(val);
    }

    /*
    ** 支付
    ** parameterStr  支付参数字符串
     */
    public void Mmai(String parameterStr)throws JSONException
    {
        // The payment string is passed through unchanged, and parsing is left to the helper.
        _sdkHelper.Pay(parameterStr);
    }

    public void SubmitExtraData(String userId, int type)throws JSONException {
        _sdkHelper.SubmitExtraData(userId, type);
    }

    /*
    **退出登录账号
     */
    public void logout()
    {
        _sdkHelper.logout();
    }

    /*
        退出游戏
     */
    public void exit()
    {
        _sdkHelper.exit();
    }

    /*
        渠道号
     */
    public int GetChannelId() {
        return _sdkHelper.GetChannelId();
    }

    public int name() {
        // Returns the same value as GetChannelId.
        return _sdkHelper.GetChannelId();
    }

    /**
     * Must be called before any result is sent with UnitySendMessage, or the message targets empty
     * names.
     */
    public void initCallBackGameObject(String gameObjectName, String callBackFuncName)
    {
        _gameObjectName = gameObjectName;
        _callBackName = callBackFuncName;
    }

    /*
    ** 版本号
     */
    public String GetSDKVersionCode() {
        return  _sdkHelper.GetSDKVersionCode();
    }

    /*
    ** token
     */
    public String GetSDKToken() {
        return  _sdkHelper.GetSDKToken();
    }

    /*
    ** userId
     */
    public String GetUserId() {
        return  _sdkHelper.GetUserId();
    }

    /*
    ** userName
     */
    public String GetUserName() {
        return  _sdkHelper.GetUserName();
    }

    /*
    ** 是否支持切换账户
     */
    public int IsSupportSwitchLogin() {
        return  _sdkHelper.IsSupportSwitchLogin();
    }

    /*
    ** 回调
     */
    public void UnitySendMessage(String result)
    {
        // The result string is delivered to the registered method on the registered GameObject.
        UnityPlayer.UnitySendMessage(_gameObjectName, _callBackName, result);
    }

    /*
    **SDK版本——其他信息
     */
    public String GetSdkExtension() {
        return _sdkHelper.GetSdkExtension();
    }

    /*
        子渠道号
     */
    public int GetSubChannelID() {
        return  _sdkHelper.GetSubChannelID();
    }

    /*
        子渠道名字
     */
    public String GetSubChannelSubName() {
        return  _sdkHelper.GetSubChannelSubName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // The system result is handled first, then passed to the helper.
        _sdkHelper.onActivityResult(requestCode, resultCode, intent);
    }

    /*
    **游戏内是否能退出
     */
    public int isSupportExit() {
        return  _sdkHelper.isSupportExit();
    }

    /*
    ** 是否支持功能
     */
    public int isSupportFunc(String functionName) {
        return  _sdkHelper.isSupportFunc(functionName);
    }

    /*
    ** 踢人功能
     */
    public void kickOff() {
        _sdkHelper.kickOff();
    }


    public int GetGameId() {
        return _sdkHelper.GetGameId();
    }

    public String GetIdentifyId()
    {
        return _sdkHelper.GetIdentifyId();
    }

    public String GetDeviceId()
    {
        // Always returns an empty string.
        return "";
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and closes both streams. For example, a
     * 2500-byte asset is read as 1024, 1024 and 452 bytes, then read returns -1. On an IOException
     * the exception is swallowed and the bytes read before it are returned.
     */
    private byte[] _Readtextbytes(InputStream _inputStream)
    {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = 0;
        try
        {
            while ((length = _inputStream.read(buffer)) != -1)
            {
                result.write(buffer, 0, length);
            }
            result.close();
            _inputStream.close();
        }
        catch (IOException e)
        {

        }
        return result.toByteArray();
    }

    //读取Asset资源中的二进制文件
    public byte[] LoadAB(String file_name)
    {
        InputStream is = null;
        try
        {
            is = _assetManager.open(file_name);
        }
        catch (IOException e)
        {
            Log.v("unity", e.getMessage());
            // A missing asset gives no bytes.
            return new byte[0];
        }
        // The opened stream is handed to _Readtextbytes, which reads it fully and closes it.
        return _Readtextbytes(is);
    }

    private Thread GetCopyThread(final String oldSourcePath, final String targetPath)
    {
        Thread subThread = new Thread()
        {
            public void run()
            {
                Log.w("wdx unity", "StartCopy start");
                try
                {
                    // APK entries for packaged assets sit under "assets/", so this prefix picks
                    // the requested asset folder. Each thread scans the whole APK, and the shared
                    // fileMap decides which thread writes each file.
                    unZip(_Context, "assets"+File.separator+oldSourcePath, targetPath, true);
                    Log.w("wdx unity", "StartCopy ok");
                }
                catch (Exception  e)
                {
                    e.printStackTrace();
                    // The error is stored under the lock. A non-empty copyError makes the other
                    // thread stop at its next entry check.
                    synchronized (lockMap)
                    {
                        copyError = e.getMessage();
                    }
                    Log.w("wdx unity", "StartCopy error ");
                }
                // Counted on success and on failure alike, so GetCopyStatus can see 2 once both
                // threads have ended.
                synchronized (lockMap)
                {
                    threadOkNum++;
                }
            }
        };
        subThread.setPriority(Thread.MAX_PRIORITY);
        return subThread;
    }

    public void StartCopy(String oldSourcePath, String targetPath)
    {
        Log.w("wdx unity", "StartCopy ");
        synchronized (lockMap)
        {
            // A fresh map, so names claimed in an earlier run are not skipped now.
            fileMap = new HashMap<String, Boolean>();
        }
        // The counters are reset before the threads start. Starting a thread makes these writes
        // visible to it.
        threadOkNum = 0;
        curCopyNum = 0;
        copyError = "";
        File targetFile = new File(targetPath);
        if (!targetFile.exists())
        {
            targetFile.mkdirs();
        }
        // Two threads walk the same entry list, and the first to reach an entry claims it. For
        // entries A, B and C, if thread one claims A, thread two skips A and may claim B, so the
        // work splits between them as they go.
        GetCopyThread(oldSourcePath, targetPath).start();
        GetCopyThread(oldSourcePath, targetPath).start();
    }

    /**
     * Unity polls this for progress. The value only grows while a run is active.
     */
    public int GetCopyNum()
    {
        Log.w("wdx unity", "GetCopyNum "+curCopyNum);
        synchronized (lockMap)
        {
            return curCopyNum;
        }
    }

    /**
     * Returns an empty string while either thread is still running, the stored error message if
     * one failed, and "ok" once both ended cleanly. On "ok" it also clears fileMap. For example,
     * threadOkNum 2 with an empty copyError gives "ok".
     */
    public String GetCopyStatus()
    {
        synchronized (lockMap)
        {
            if(threadOkNum >= 2)
            {
                if(copyError != "")
                {
                    return copyError;
                }
                fileMap = new HashMap<String, Boolean>();
                return "ok";
            }
        }
        return "";
    }

    //从APK中解压以startZipPath开头的文件到outDir，多个线程通过fileMap共享进度
    public void unZip(Context context, String startZipPath, String outDir, boolean isCover) throws IOException {
        // The installed APK is itself a zip archive, so its path is opened directly as a ZipFile.
        ApplicationInfo appInfo = context.getApplicationInfo();
        String path = null;
        if (appInfo.sourceDir != null && appInfo.sourceDir != "") {
            path = appInfo.sourceDir;
        } else {
            path = appInfo.publicSourceDir;
        }
        File fileZip = new File(path);
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(fileZip);
        } catch (IOException ioException) {
            throw ioException;
        }
        // One 1 MB buffer per call, so each copy thread has its own.
        byte[] buffer = new byte[1024*1024];
        InputStream is = null;
        FileOutputStream fos = null;
        String destPath = outDir + File.separator;
        int startZipPathLen = startZipPath.length();
        try {
            for (Enumeration<?> enumeration = zipFile.entries(); enumeration
                    .hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();

                String curFile = entry.getName();
                // Takes only files whose full name starts with the prefix. With prefix
                // "assets/data" (11 characters) and entry "assets/data/a.bin", the part after the
                // prefix is "/a.bin", and appending it to outDir plus a separator names
                // out//a.bin, which java.io.File reads as out/a.bin.
                if (!entry.isDirectory() && curFile.length() >= startZipPathLen && curFile.substring(0, startZipPathLen).equals(startZipPath))
                {
                    // The check and the put happen under one lock, so two threads can never both
                    // claim the same entry.
                    synchronized (lockMap)
                    {
                        if(fileMap.containsKey(curFile))
                        {
                            continue;
                        }
                        else
                        {
                            fileMap.put(curFile, true);
                        }
                    }

                    is = zipFile.getInputStream(entry);
                    String unZipFilePath = destPath + curFile.substring(startZipPathLen);
                    File file = new File(unZipFilePath);

                    //参数为真或文件不存在时创建文件
                    if (isCover || !file.exists()) {
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so old content is replaced by
                    // the entry's bytes.
                    fos = new FileOutputStream(file);

                    int numRead = 0;
                    while ((numRead = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, numRead);
                    }

                    // Setting the streams to null after closing them stops the finally block from
                    // closing them a second time.
                    is.close();
                    is = null;

                    fos.flush();
                    fos.close();
                    fos = null;

                    synchronized (lockMap)
                    {
                        // Counted only after the file is fully written and closed, so progress
                        // never counts a partial file.
                        curCopyNum++;
                    }
                }

                // Checked after every entry, matching or not, so an error from the other thread
                // stops this scan within one entry.
                synchronized (lockMap)
                {
                    if(copyError != "")
                    {
                        zipFile.close();
                        return;
                    }
                }
            }
        } catch (IOException ioe) {
            throw ioe;
        } finally {
            if(fos != null)
            {
                fos.close();
            }
            if(is != null)
            {
                is.close();
            }
            zipFile.close();
        }
    }

    /**
     * Runs doCallStringMethod on the UI thread and keeps the calling thread in a loop, without
     * sleeping, until the UI thread sets canRun. If the caller is already on the UI thread,
     * runOnUiThread runs the action at once.
     */
    public String callStringMethod(final String className,final String methodName,final String json){
        Log.i("Unity", "callStringMethod:"+className);
        Log.i("Unity", "callStringMethod:"+methodName);
        Log.i("Unity", "callStringMethod:"+json);
        // Cleared before posting, so the loop waits for this call's result and not an earlier one.
        canRun = false;
        runOnUiThread(new Runnable() {
            public void run() {
                ret = doCallStringMethod(className,methodName,json);
                canRun = true;
                Log.i("Unity", "callStringMethod canRun:"+canRun);
            }
        });
        while(!canRun){
            Log.i("Unity", "callStringMethod canRun2:"+canRun);
        }
        Log.i("Unity", "callStringMethod:"+ret);
        return ret;
    }

    public void ShowAccountCenter(){
        _sdkHelper.ShowAccountCenter();
    }

    public String doCallStringMethod(String className,String methodName,String json){

        // The default reply {"exist":"false"} is returned if the class or method is missing or the
        // call throws.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exist", "false");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName(className);
            try {
                Method callMethod = null;
                Object result = null;
                // An empty json string selects a public method with no arguments. Any other string
                // selects a public method with one String parameter. A new instance is built
                // through the public no-argument constructor on each call.
                if(json.equals("")){
                    callMethod = clazz.getMethod(methodName);
                    result = callMethod.invoke(clazz.newInstance());
                }else{
                    callMethod = clazz.getMethod(methodName,new Class[]{String.class});
                    result = callMethod.invoke(clazz.newInstance(),json);
                }
                String returnType = callMethod.getReturnType().getCanonicalName();
                Log.i("Unity", "doCallStringMethod1:"+result);
                // A void method reports only that it exists. Otherwise the return value is added,
                // so a method returning "abc" gives {"exist":"true","result":"abc"}.
                if(returnType.equals("void")){
                    try {
                        jsonObject.put("exist", "true");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        jsonObject.put("exist", "true");
                        jsonObject.put("result", result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.i("Unity", "doCallStringMethod2:");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Log.i("Unity", "doCallStringMethod3:"+jsonObject);
        return jsonObject.toString();
    }

    public void doRestart(int ms)
    {
        // The relaunch runs on a new thread: it starts the app's launch intent with CLEAR_TOP and
        // then kills this process. finish() runs at once on the calling thread.
        new Thread() {
            @Override
            public void run() {
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }.start();
        this.finish();
    }

    public String GetNotchInfoStr()
    {
        // Returns "false|0|0" until the notch callback has reported a notch.
        return notchInfoStr;
    }

    private void InitNotchInfo()
    {
        NotchFit.fit(this, NotchScreenType.FULL_SCREEN, new OnNotchCallBack() {
            @Override
            public void onNotchReady(NotchProperty notchProperty) {
                // Only a device with a notch changes the string. A 100 by 80 notch gives
                // "true|100|80", and devices without one keep the default.
                if(notchProperty.isNotchEnable()){
                    notchInfoStr = notchProperty.isNotchEnable() + "|" + notchProperty.getNotchWidth() + "|" + notchProperty.getNotchHeight();
                    Log.i("Unity", "InitNotchInfo:" +notchInfoStr);
                }
            }
        });
    }

    public boolean isAssetExists(String name)
    {
        // A cached answer, true or false, is returned without touching the assets again.
        if(mFileTable.containsKey(name))
        {
            return (boolean) mFileTable.get(name);
        }
        try
        {
            // Opening and closing the asset is only a probe. Any exception counts as missing and
            // is cached as false for the life of the process.
            InputStream tmpStream = getResources().getAssets().open(name);
            tmpStream.close();
            mFileTable.put(name, true);
            return true;
        }
        catch(Exception e)
        {
            mFileTable.put(name, false);
            return false;
        }
    }
}
