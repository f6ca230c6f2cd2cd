package com.dranoro.sesc;

import android.os.Looper;

import com.dranoro.sesc.plugins.MainActivity;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.server.ChannelServer;
import com.obmebex.sdkall.utils.Utils;

import cn.valnonix.paysdk.core.PandaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts MainActivity as Unity's player would, and this plays the engine's
 * part, calling what a game calls and printing what comes back. The messages that the plug-in
 * sends the game show as "I/Unity: UnitySendMessage ...".
 * Run: mvn -B test -Dtest=PluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    @Test
    public void playGame() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelServer server = ChannelServer.start(Utils.getMeTaData(activity, AllMainRequest.TOKEN_URL_KEY));
        PandaSDK.account = "player-1001";
        try {
            activity.initCallBackGameObject("SDKManager", "OnSdkCallback");
            activity.login();
            waitForAnswers();
            String role = "{\"roleID\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"serverID\":\"s1\","
                    + "\"serverName\":\"East\",\"createRoleTime\":\"1700000000\"}";
            activity.SubmitExtraData(role, MainActivity.TYPE_CREATE_ROLE);
            activity.SubmitExtraData(role, MainActivity.TYPE_ENTER_GAME);
            activity.SubmitExtraData(role, MainActivity.TYPE_LEVEL_UP);
            activity.Mmai("{\"cpOrderId\":\"order-1\",\"itemId\":\"gem60\",\"itemName\":\"60 gems\",\"price\":6}");
            print("GetUserId", activity.GetUserId());
            print("GetUserName", activity.GetUserName());
            print("GetSdkExtension", activity.GetSdkExtension());
            print("GetChannelId", activity.GetChannelId());
            print("GetDevicesInfo", activity.GetDevicesInfo());
            print("GetCpuInfo", activity.GetCpuInfo());
            print("GetBatteryLevel", activity.GetBatteryLevel());
            print("GetNetworkState", activity.GetNetworkState());
            print("GetNotchInfoStr", activity.GetNotchInfoStr());
            activity.logout();
            activity.exit();
            waitForAnswers();
        } finally {
            server.stop();
        }
    }

    private static void print(String call, Object value) {
        System.out.println(call + " -> " + value);
    }

    /** Runs what was posted to the main thread, the channel server's answer among it. */
    private static void waitForAnswers() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
