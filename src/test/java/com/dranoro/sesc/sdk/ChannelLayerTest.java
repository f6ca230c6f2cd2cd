/*
 * Robolectric tests that drive the game's SDK calls end to end. Each test starts the game fresh
 * and a local ChannelServer at the URL held in the manifest under the token URL key, so the token
 * check posts to it; tearDown stops it. PandaSDK.account chooses what login yields: null is
 * refused by PandaSDK, "" is refused by the server, any other value is accepted. waitForMessage
 * idles the main looper so the answer posted back from the token check is handled; the PandaSDK
 * and Unity log tags record what reached each layer.
 */
package com.dranoro.sesc.sdk;

import android.app.Dialog;
import android.os.Looper;

import com.dranoro.sesc.plugins.MainActivity;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.server.ChannelServer;
import com.obmebex.sdkall.utils.Utils;

import cn.valnonix.paysdk.core.PandaSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.dranoro.sesc.GameTestSupport.logs;
import static com.dranoro.sesc.GameTestSupport.startGame;
import static com.dranoro.sesc.GameTestSupport.unityMessages;
import static com.dranoro.sesc.GameTestSupport.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's calls that run from MainActivity through QYNewSdkHelper, QYManager and QYRequest to
 * PandaSDK and the channel server, and back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLayerTest {

    /**
     * Role fields that SubmitExtraData passes on; they appear by name in PandaSDK's log.
     */
    private static final String ROLE = "{\"roleID\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
            + "\"serverID\":\"s1\",\"serverName\":\"East\",\"createRoleTime\":\"1700000000\"}";

    private MainActivity activity;
    private ChannelServer server;

    @Before
    public void setUp() throws Exception {
        activity = startGame().get();
        server = ChannelServer.start(Utils.getMeTaData(activity, AllMainRequest.TOKEN_URL_KEY));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The account has to be set before login, because PandaSDK answers with it.
     */
    private void loginAs(String account) throws InterruptedException {
        PandaSDK.account = account;
        activity.login();
        assertTrue(waitForMessage("loginSuccess"));
    }

    @Test
    public void firstLoginInitsThenLogsInWithTheVerifiedUser() throws Exception {
        loginAs("player-7");
        // The first login also starts the SDK.
        assertTrue(logs("Unity").contains("QYSDK InitSdk Success"));
        assertEquals("player-7", activity.GetUserId());
        assertEquals("player-7", activity.GetUserName());
        // The verified user id is both the id and the name, and it appears in the extension
        // string.
        assertTrue(activity.GetSdkExtension().contains("userId=player-7"));
        // The wait dialog from the token check is closed once the answer is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.login();
        // A second login goes to PandaSDK again, so its log shows the account twice.
        assertEquals(2, Collections.frequency(logs("PandaSDK"), "CallLogin account=player-7"));
    }

    @Test
    public void logoutAndSwitchAccountTellTheGame() throws Exception {
        loginAs("player-7");
        activity.logout();
        activity.switchLogin();
        // Logout and switch each send onSwitchAccount, in call order after loginSuccess.
        assertEquals(Arrays.asList("loginSuccess", "onSwitchAccount", "onSwitchAccount"), unityMessages());
    }

    @Test
    public void exitTellsTheGameAndEndsTheProcess() throws Exception {
        loginAs("player-7");
        activity.exit();
        assertTrue(unityMessages().contains("onSdkExit"));
        // Exit tells the game before the process is killed.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void payReachesPandaAndItsResultComesBack() throws Exception {
        loginAs("player-7");
        String order = "{\"cpOrderId\":\"order-1\",\"itemName\":\"60 gems\",\"price\":6}";
        activity.Mmai(order);
        // One item is bought; its description repeats the item name and money is the price.
        assertTrue(logs("PandaSDK").contains("CallPayItem orderId=order-1 name=60 gems desc=60 gems count=1 money=6"));
        // Unpaid, the result code logged is -36; once paid it is 0.
        assertTrue(logs("Unity").contains(" 支付回调  statusCode -36"));

        PandaSDK.setPaid(true);
        activity.Mmai(order);
        assertTrue(logs("Unity").contains(" 支付回调  statusCode 0"));
    }

    @Test
    public void roleDataTypesAreMappedAndOthersAreNotSent() throws Exception {
        loginAs("player-7");
        // Of the five types, create, enter and level-up are sent as 2, 1 and 3; select-server and
        // exit are not sent.
        activity.SubmitExtraData(ROLE, MainActivity.TYPE_CREATE_ROLE);
        activity.SubmitExtraData(ROLE, MainActivity.TYPE_ENTER_GAME);
        activity.SubmitExtraData(ROLE, MainActivity.TYPE_LEVEL_UP);
        activity.SubmitExtraData(ROLE, MainActivity.TYPE_SELECT_SERVER);
        activity.SubmitExtraData(ROLE, MainActivity.TYPE_EXIT_GAME);
        List<String> sent = logs("PandaSDK");
        // Four lines: the login first, then the three role submissions in call order.
        assertEquals(4, sent.size());
        assertTrue(sent.get(1).startsWith("SubmitGameRoleData type=2 serverId=s1 serverName=East roleId=r1 "
                + "roleName=Hero roleLevel=12 createRoleTime=1700000000 "));
        assertTrue(sent.get(2).startsWith("SubmitGameRoleData type=1 "));
        assertTrue(sent.get(3).startsWith("SubmitGameRoleData type=3 "));
    }

    @Test
    public void theServerRefusingAnEmptyIdFailsTheLogin() throws Exception {
        // PandaSDK accepts the empty account, but the server refuses it, so the game hears
        // loginFail and no user id is kept.
        PandaSDK.account = "";
        activity.login();
        assertTrue(waitForMessage("loginFail"));
        assertEquals("", activity.GetUserId());
    }

    @Test
    public void pandaRefusingTheLoginFailsIt() throws Exception {
        // No account was set, so PandaSDK refuses the login before any token check.
        activity.login();
        assertTrue(waitForMessage("loginFail"));
        assertTrue(logs("PandaSDK").contains("CallLogin account=null"));
    }

    @Test
    public void anUnreachableServerClosesTheWaitAndSendsNoAnswer() throws Exception {
        // With the server gone, the token check fails; idling the main looper lets the failure
        // close the wait dialog.
        server.stop();
        server = null;
        PandaSDK.account = "player-7";
        activity.login();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        for (int i = 0; i < 100 && wait.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(wait.isShowing());
        // A failed token check sends the game nothing, not even loginFail.
        assertTrue(unityMessages().isEmpty());
        assertEquals("", activity.GetUserId());
    }

    @Test
    public void callsBeforeInitAreDropped() throws Exception {
        // Before login has started the SDK, these calls reach neither the game nor PandaSDK.
        activity.logout();
        activity.switchLogin();
        activity.exit();
        activity.Mmai("{\"cpOrderId\":\"order-1\",\"price\":6}");
        activity.SubmitExtraData(ROLE, MainActivity.TYPE_ENTER_GAME);
        assertTrue(unityMessages().isEmpty());
        assertTrue(logs("PandaSDK").isEmpty());
    }
}
