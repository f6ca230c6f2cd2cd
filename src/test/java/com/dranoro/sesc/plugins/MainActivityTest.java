/*
 * Robolectric tests of the game's plug-in activity as the engine would drive it. Each test gets a
 * fresh MainActivity from startGame, whose callback target is SDKManager.OnSdkCallback, and reads
 * results from the activity's getters, the Unity log tag and the messages sent to the game. They
 * cover the window flags and lifecycle forwarding, device, battery and network facts, crash-report
 * setup, manifest values, asset loading with its static existence cache, the two-thread asset
 * copy, reflective calls, restart and the display cutout. Tests that start work on other threads
 * poll with short sleeps until a result or a time limit.
 */
package com.dranoro.sesc.plugins;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowManager;

import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static com.dranoro.sesc.GameTestSupport.logs;
import static com.dranoro.sesc.GameTestSupport.startGame;
import static com.dranoro.sesc.GameTestSupport.unityMessages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        controller = startGame();
        activity = controller.get();
    }

    @Test
    public void startHidesTheBarsAndForwardsLifecycleOnlyOnceTheSdkIsUp() {
        // The exact visibility flags the activity applies at start; changing the flags means
        // changing this number.
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        controller.pause().resume();
        // Before login brings the SDK up, lifecycle calls are not forwarded to it.
        assertFalse(logs("Unity").contains("QYSDK onPause"));

        activity.login();
        controller.pause().resume();
        assertTrue(logs("Unity").contains("QYSDK onPause"));
        assertTrue(logs("Unity").contains("QYSDK onResume"));
    }

    @Test
    public void deviceInfoReportsDeviceCpuBatteryAndNetwork() {
        // Fields are joined by "|" in the order brand, model, release, API level.
        assertEquals(Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT,
                activity.GetDevicesInfo());
        assertTrue(activity.GetCpuInfo().endsWith("|" + Runtime.getRuntime().availableProcessors()));

        Context app = RuntimeEnvironment.getApplication();
        // Level 21 of scale 50 is reported as a percentage: 21 * 100 / 50 = 42.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        assertEquals(42f, activity.GetBatteryLevel(), 0.001f);

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", activity.GetNetworkState());
        // With no active network the state is "none" rather than an error.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("none", activity.GetNetworkState());
    }

    @Test
    public void crashReportingStartsWithTheManifestIdAndTakesVersionAndChannel() throws Exception {
        // Starting crash reporting uses the BuglyID meta-data value, the same one GetMetaString
        // returns below.
        activity.SetPrivaryStatu(true);
        assertEquals("sesc-bugly-app", CrashReport.getAppID());

        activity.SetChannelVersion("{\"appVer\":\"1.2.3\",\"channelId\":\"qy\"}");
        assertEquals("1.2.3", CrashReport.getAppVer());
        assertEquals("qy", CrashReport.getAppChannel());

        // Malformed JSON is thrown to the caller, and the version set before it stays.
        try {
            activity.SetChannelVersion("appVer=1.2.4");
            fail("malformed JSON must reach the caller");
        } catch (JSONException expected) {
            assertEquals("1.2.3", CrashReport.getAppVer());
        }
    }

    @Test
    public void answersGoToTheCallbackObject() {
        activity.initCallBackGameObject("Lobby", "OnAnswer");
        // Messages go to whichever object and method were set last, logged as UnitySendMessage
        // object.method(message).
        activity.UnitySendMessage("hello");
        assertTrue(logs("Unity").contains("UnitySendMessage Lobby.OnAnswer(hello)"));
    }

    @Test
    public void channelFactsComeFromTheManifestAndTheHelper() {
        // The manifest's channel id is also what name() and GetSubChannelID return.
        assertEquals(1001, activity.GetChannelId());
        assertEquals(1001, activity.name());
        assertEquals(1001, activity.GetSubChannelID());
        assertEquals("sesc-bugly-app", activity.GetMetaString("BuglyID"));
        // A missing meta-data key gives "" rather than null.
        assertEquals("", activity.GetMetaString("NoSuchKey"));
        assertEquals(1, activity.IsSupportSwitchLogin());
        assertEquals(1, activity.isSupportExit());
        // Only switchLogin is reported as supported here; pay is not.
        assertEquals(1, activity.isSupportFunc("switchLogin"));
        assertEquals(0, activity.isSupportFunc("pay"));
        assertEquals(0, activity.GetGameId());
        assertEquals("", activity.GetSDKVersionCode());
        assertEquals("", activity.GetSubChannelSubName());
        assertEquals("", activity.GetIdentifyId());
        assertEquals("", activity.GetDeviceId());
        // kickOff is only logged, and neither call sends the game a message.
        activity.kickOff();
        activity.ShowAccountCenter();
        assertTrue(logs("Unity").contains("QYSDK kickOff "));
        assertTrue(unityMessages().isEmpty());
    }

    @Test
    public void assetsLoadAndTheirExistenceIsCached() throws Exception {
        assertArrayEquals("ab-bundle-1\n".getBytes(StandardCharsets.UTF_8), activity.LoadAB("data/a.bin"));
        assertTrue(activity.isAssetExists("data/a.bin"));
        assertFalse(activity.isAssetExists("data/missing.bin"));
        // A missing asset loads as an empty array rather than null or an exception.
        assertEquals(0, activity.LoadAB("data/missing.bin").length);

        // The cache is a static map from path to existence, so a missing asset is remembered as
        // FALSE.
        Field field = MainActivity.class.getDeclaredField("mFileTable");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Boolean> table = (Map<String, Boolean>) field.get(null);
        assertEquals(Boolean.FALSE, table.get("data/missing.bin"));
        // A cached answer is given again without opening the asset.
        table.put("data/a.bin", false);
        assertFalse(activity.isAssetExists("data/a.bin"));
        // Emptied because the static map would otherwise carry entries into other tests.
        table.clear();
    }

    @Test
    public void copyTakesEachEntryOnceAcrossBothThreads() throws Exception {
        File target = new File(folder.getRoot(), "out");
        // Copies everything under data/, including the sub folder, into the target; three files in
        // all.
        activity.StartCopy("data/", target.getPath());
        assertEquals("ok", waitForCopy());
        assertEquals(3, activity.GetCopyNum());
        assertEquals("ab-bundle-1\n", read(new File(target, "a.bin")));
        assertEquals("ab-bundle-2\n", read(new File(target, "sub/b.bin")));
        assertEquals("ab-bundle-3\n", read(new File(target, "sub/c.bin")));
    }

    @Test
    public void copyReportsTheErrorOnceBothThreadsEnd() throws Exception {
        // The target sits under a regular file, so no directory can be made there and every copy
        // fails.
        File blocker = folder.newFile("blocker");
        activity.StartCopy("data/", new File(blocker, "out").getPath());
        String status = waitForCopy();
        assertNotEquals("ok", status);
        assertFalse(status.isEmpty());
        // No file is counted as copied when the copy fails.
        assertEquals(0, activity.GetCopyNum());
    }

    @Test
    public void reflectionCallsReportExistAndResult() throws Exception {
        // A method with a result reports exist and result, both as strings.
        JSONObject nonVoid = new JSONObject(activity.callStringMethod("java.lang.String", "concat", "abc"));
        assertEquals("true", nonVoid.getString("exist"));
        assertEquals("abc", nonVoid.getString("result"));

        JSONObject voidCall = new JSONObject(activity.doCallStringMethod(
                "com.obmebex.sdkall.entity.QYPayInfo", "setProductName", "gems"));
        assertEquals("true", voidCall.getString("exist"));
        // A void method reports exist only, with no result key.
        assertFalse(voidCall.has("result"));

        // An unknown class and an unknown method both give only exist "false".
        assertEquals("{\"exist\":\"false\"}", activity.doCallStringMethod("no.such.Type", "run", ""));
        assertEquals("{\"exist\":\"false\"}", activity.doCallStringMethod("java.lang.String", "noSuchMethod", ""));
    }

    @Test
    public void restartRelaunchesTheLauncherAndEndsTheProcess() throws Exception {
        // The activity finishes at once; the relaunch and the kill come later on another thread,
        // hence the polling.
        activity.doRestart(0);
        assertTrue(activity.isFinishing());
        Intent relaunch = null;
        for (int i = 0; i < 100 && relaunch == null; i++) {
            Thread.sleep(50);
            relaunch = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch targets MainActivity with CLEAR_TOP set.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(android.os.Process.myPid()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void notchLetsTheWindowIntoTheCutoutAndReportsTheCutoutOfTheDisplay() throws Exception {
        // The window is let into the short edges of the cutout at start.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals("false|0|0", activity.GetNotchInfoStr());

        // A cutout from x 400 to 680 and 88 high gives width 680 - 400 = 280, so a newly started
        // activity reports "true|280|88".
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayCutout(new DisplayCutout(
                Insets.of(0, 88, 0, 0), null, new Rect(400, 0, 680, 88), null, null));
        assertEquals("true|280|88", startGame().get().GetNotchInfoStr());
    }

    /**
     * An empty status means the copy is still running; polls every 25 ms for at most 200 tries,
     * about 5 s.
     */
    private String waitForCopy() throws InterruptedException {
        String status = activity.GetCopyStatus();
        for (int i = 0; i < 200 && status.isEmpty(); i++) {
            Thread.sleep(25);
            status = activity.GetCopyStatus();
        }
        return status;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
