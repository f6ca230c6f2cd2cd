/*
 * Robolectric tests of the privacy dialog and the helpers behind it. setUp builds a fresh
 * activity, channel config and dialog, records every answer the dialog gives, and shows it, so
 * each test starts from a visible dialog with no answers. The tests press each button, follow the
 * agreement link into WebViewActivity and its back button, check that the title bar ignores blank
 * titles, and walk SpUtil through its read, clean and remove rules, including the fallback when no
 * global context is set.
 */
package cn.valnonix.paysdk.servicebase;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valnonix.paysdk.servicebase.activity.WebViewActivity;
import cn.valnonix.paysdk.servicebase.bean.ChannelConfigParams;
import cn.valnonix.paysdk.servicebase.constants.Constants;
import cn.valnonix.paysdk.servicebase.constants.ResConstants;
import cn.valnonix.paysdk.servicebase.dialog.PrivacyTipDialogPanda;
import cn.valnonix.paysdk.servicebase.layout.CommonTitleLayout;
import cn.valnonix.paysdk.servicebase.listener.IListener;
import cn.valnonix.paysdk.servicebase.tools.SpUtil;
import cn.valnonix.paysdk.servicebase.tools.tool.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.dranoro.sesc.GameTestSupport.clearStatic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTipDialogPandaTest {

    private Activity activity;
    private PrivacyTipDialogPanda dialog;
    /**
     * Collects each answer so a test can check there was exactly one and what it was.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Drops the preferences cached by an earlier test so SpUtil builds them again.
        clearStatic(SpUtil.class, "mSharedPreferences");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Global context that SpUtil uses; the last test clears it to reach the fallback to a
        // passed context.
        Constants.setContext(activity);
        ChannelConfigParams params = new ChannelConfigParams();
        // Two bracketed titles, so the content gets exactly two links, the first covering 《用户协议》.
        params.setPrivacyContent("请阅读《用户协议》和《隐私政策》");
        params.setUserProtocolUrl("https://example.com/agreement.html");
        params.setPrivacyPolicyUrl("https://example.com/privacy.html");
        // Set before the dialog is built and shown, together with the two URLs the links open.
        Tools.setChannelConfigParams(params);
        dialog = new PrivacyTipDialogPanda(activity);
        dialog.setIGreenOperatorTipListener(new IListener.OnOperatorListener() {
            @Override
            public void onSuccess(boolean success) {
                answers.add(success);
            }
        });
        dialog.show();
    }

    @Test
    public void agreeStoresTheAgreementAndReportsTrue() {
        assertEquals("游戏隐私政策", ((TextView) dialog.findViewById(ResConstants.ID_PRIVACY_TITLE)).getText().toString());
        // BTN2 is the agree button: it stores the agreement, answers true once and dismisses.
        dialog.findViewById(ResConstants.ID_PRIVACY_BTN2).performClick();
        assertTrue(SpUtil.getBoolean(SpUtil.PRIVACY_TIP_AGREE));
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void declineStoresNothingAndReportsFalse() {
        dialog.findViewById(ResConstants.ID_PRIVACY_BTN1).performClick();
        // Declining writes no value at all, not even false, so contains is false.
        assertFalse(SpUtil.contains(SpUtil.PRIVACY_TIP_AGREE));
        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAgreementLinkOpensItsPageWhoseBackButtonClosesIt() {
        TextView content = dialog.findViewById(ResConstants.ID_PRIVACY_CONTENT);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The link is clicked with the content view, the way TextView delivers a span click.
        links[0].onClick(content);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The captured intent is started as a real activity so its title and URL can be checked.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        ViewGroup titleBar = page.findViewById(ResConstants.ID_LAYOUT_COMMON_TITLE);
        assertEquals("用户协议", ((TextView) titleBar.getChildAt(0)).getText().toString());
        // The WebView is the second child of the title bar's parent, and its last loaded URL is
        // the agreement page.
        WebView webView = (WebView) ((ViewGroup) titleBar.getParent()).getChildAt(1);
        assertEquals("https://example.com/agreement.html", shadowOf(webView).getLastLoadedUrl());

        // The third child of the title bar is its back button, which finishes the page.
        titleBar.getChildAt(2).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTitleBarKeepsItsTitleWhenGivenAnEmptyOne() {
        CommonTitleLayout titleLayout = new CommonTitleLayout(activity, new RelativeLayout(activity), 7, "隐私政策");
        // Both an empty and a null title are ignored, so the title from the constructor stays.
        titleLayout.setTitle("");
        titleLayout.setTitle(null);
        assertEquals("隐私政策", ((TextView) titleLayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void spUtilStorageRules() throws Exception {
        // read gives "" for a missing key while get gives null.
        assertEquals("", SpUtil.read("missing"));
        assertNull(SpUtil.get("missing"));
        SpUtil.write(SpUtil.USER_ID, "u1");
        // clean empties the value but keeps the key, unlike remove.
        assertTrue(SpUtil.clean(activity, SpUtil.USER_ID));
        assertTrue(SpUtil.contains(SpUtil.USER_ID));
        assertEquals("", SpUtil.read(SpUtil.USER_ID));
        // An empty key is refused with false; an existing key is removed and true returned.
        assertFalse(SpUtil.remove(""));
        assertTrue(SpUtil.remove(SpUtil.USER_ID));
        assertFalse(SpUtil.contains(SpUtil.USER_ID));

        // Before the global context is set, the context passed to read builds the preferences.
        SpUtil.write(SpUtil.USER_ID, "u2");
        SpUtil.write(SpUtil.PRIVACY_TIP_AGREE, true);
        // With the context and cached preferences both cleared, only the activity passed to read
        // can build them, and the value written earlier is still found.
        clearStatic(Constants.class, "context");
        clearStatic(SpUtil.class, "mSharedPreferences");
        assertEquals("u2", SpUtil.read(activity, SpUtil.USER_ID));
        clearStatic(SpUtil.class, "mSharedPreferences");
        // Cleared again so the boolean read also rebuilds; the stored true wins over the default
        // false.
        assertTrue(SpUtil.read(activity, SpUtil.PRIVACY_TIP_AGREE, false));
    }
}
