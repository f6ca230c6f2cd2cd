package com.dranoro.sesc;

import android.os.Looper;

import com.dranoro.sesc.plugins.MainActivity;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.sdk.request.QYRequest;

import cn.valnonix.paysdk.core.PandaSDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity as Unity's player would, with the process-wide singletons of the layers
 * below it cleared first, and reads what the plug-in logged or sent the game.
 */
public final class GameTestSupport {

    private GameTestSupport() {
    }

    public static ActivityController<MainActivity> startGame() throws Exception {
        clearStatic(QYRequest.class, "instance");
        clearStatic(QYManager.class, "instance");
        PandaSDK.account = null;
        PandaSDK.setPaid(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().initCallBackGameObject("SDKManager", "OnSdkCallback");
        return controller;
    }

    public static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The messages sent to the game's callback object, in order. */
    public static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        String prefix = "UnitySendMessage SDKManager.OnSdkCallback(";
        for (String line : logs("Unity")) {
            if (line.startsWith(prefix)) {
                messages.add(line.substring(prefix.length(), line.length() - 1));
            }
        }
        return messages;
    }

    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Idles the main looper until the game has been sent message, for at most five seconds. */
    public static boolean waitForMessage(String message) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (unityMessages().contains(message)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
