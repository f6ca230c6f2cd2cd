/*
 * Walks the privacy dialog through one session under Robolectric and prints what each step yields.
 * The context goes into Constants and the channel params into Tools first, because the SDK reads
 * them from those static holders. The dialog is then shown and the first clickable span in its
 * content is invoked. The intent that span started is used to build a WebViewActivity by hand, so
 * its title and URL can be printed. Last, the second button is clicked and the stored agreement
 * flag is read back.
 */
package cn.valnonix.paysdk.servicebase;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.valnonix.paysdk.servicebase.activity.WebViewActivity;
import cn.valnonix.paysdk.servicebase.bean.ChannelConfigParams;
import cn.valnonix.paysdk.servicebase.constants.Constants;
import cn.valnonix.paysdk.servicebase.constants.ResConstants;
import cn.valnonix.paysdk.servicebase.dialog.PrivacyTipDialogPanda;
import cn.valnonix.paysdk.servicebase.listener.IListener;
import cn.valnonix.paysdk.servicebase.tools.SpUtil;
import cn.valnonix.paysdk.servicebase.tools.tool.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The servicebase library's example: an Activity that uses the SDK shows the privacy dialog, taps
 * the user agreement link, then agrees.
 * Run: mvn -B test -Dtest=PrivacyDialogExample
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogExample {

    @Test
    public void showPrivacyDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SpUtil reads its preferences through this context, so it must be set before the
        // agreement flag is written or read.
        Constants.setContext(activity);
        ChannelConfigParams params = new ChannelConfigParams();
        params.setPrivacyContent("欢迎来到游戏，请阅读《用户协议》和《隐私政策》后开始。");
        params.setUserProtocolUrl("https://example.com/agreement.html");
        params.setPrivacyPolicyUrl("https://example.com/privacy.html");
        // The Tools getters return whatever params object was set last, so this must come before
        // the dialog is built.
        Tools.setChannelConfigParams(params);

        PrivacyTipDialogPanda dialog = new PrivacyTipDialogPanda(activity);
        dialog.setIGreenOperatorTipListener(new IListener.OnOperatorListener() {
            @Override
            public void onSuccess(boolean success) {
                System.out.println("listener got: " + success);
            }
        });
        dialog.show();

        TextView content = dialog.findViewById(ResConstants.ID_PRIVACY_CONTENT);
        System.out.println("dialog text: " + content.getText());
        Spanned text = (Spanned) content.getText();
        // Calls the span's onClick directly, as a tap would; the cast holds only if the dialog
        // gave the TextView a Spanned text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);

        // Robolectric records started intents instead of launching them, which is why the next
        // line builds the activity from this intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        ViewGroup titleBar = page.findViewById(ResConstants.ID_LAYOUT_COMMON_TITLE);
        // The WebView is found by position, as child 1 of the title bar's parent, so this depends
        // on the order in which WebViewActivity adds its views.
        WebView webView = (WebView) ((ViewGroup) titleBar.getParent()).getChildAt(1);
        System.out.println("web page title: " + ((TextView) titleBar.getChildAt(0)).getText());
        System.out.println("web page URL: " + shadowOf(webView).getLastLoadedUrl());

        dialog.findViewById(ResConstants.ID_PRIVACY_BTN2).performClick();
        System.out.println("stored " + SpUtil.PRIVACY_TIP_AGREE + ": " + SpUtil.getBoolean(SpUtil.PRIVACY_TIP_AGREE));
    }
}
