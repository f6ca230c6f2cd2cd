/*
 * Shows a modal privacy-consent panel with a title, a body taken from Tools.getPrivacyContent(),
 * and a decline/agree button pair. In the body, the first 《…》 span opens the user agreement in a
 * web view and the last opens the privacy policy. BaseDialog's initView hook builds the fixed-size
 * rounded panel and initData fills in the text, spans and click handlers; initListener is empty.
 * Agreeing stores PRIVACY_TIP_AGREE as true before dismissing. Either button then reports the
 * choice to the listener set through setIGreenOperatorTipListener as onSuccess(true) or
 * onSuccess(false).
 */
package cn.valnonix.paysdk.servicebase.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valnonix.paysdk.servicebase.base.BaseDialog;
import cn.valnonix.paysdk.servicebase.constants.ResConstants;
import cn.valnonix.paysdk.servicebase.listener.IListener;
import cn.valnonix.paysdk.servicebase.tools.SpUtil;
import cn.valnonix.paysdk.servicebase.tools.tool.Tools;
import cn.valnonix.paysdk.servicebase.tools.utils.RouterUtils;
import cn.valnonix.paysdk.servicebase.tools.view.LayoutTools;
import cn.valnonix.paysdk.servicebase.tools.view.ShapeTools;

/**
 * 熊猫平台 隐私政策弹窗
 */
public class PrivacyTipDialogPanda extends BaseDialog {

    /**
     * Read only when a button is clicked, so it can be set any time before then; if it is null,
     * the dialog still dismisses and still saves an agreement.
     */
    private IListener.OnOperatorListener onOperatorListener;

    public PrivacyTipDialogPanda(Context context) {
        super(context);
        // Android accepts requestWindowFeature only before the dialog's content is set, so this
        // call must stay ahead of any content setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;

        // Only an Activity context is checked: fullscreen() is applied when isStatusBarShown
        // reports its status bar hidden, and any other context leaves the window unchanged.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if(!isStatusBarShown(activity)) {
                fullscreen();
            }
        }
    }

    @Override
    protected void initView() {
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackground(ShapeTools.getBgWhiteR15());
        // The panel has a fixed dp400 by dp265 size and is centered horizontally in mRootView;
        // every child added in initData is laid out inside these bounds.
        mRootView.addView(rootLayout, new RelativeLayout.LayoutParams(ResConstants.dp400, ResConstants.dp265));
        ((RelativeLayout.LayoutParams) rootLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutTools.setPadding(rootLayout, 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A tap outside the panel does not dismiss it.
        setCanceledOnTouchOutside(false);

        // The title carries ID_PRIVACY_TITLE so the body can be placed under it with setBelowId.
        TextView tvTitle = LayoutTools.addTextView(rootLayout, ResConstants.ID_PRIVACY_TITLE, "游戏隐私政策",
                ResConstants.Color333333, 15, true);
        LayoutTools.setCenterHorizontal(tvTitle);
        LayoutTools.mlpTop(tvTitle, ResConstants.dp20);

        // This string is searched for 《 and 》 below, so its bracketed titles decide which text
        // becomes clickable.
        String content = Tools.getPrivacyContent();

        TextView tvContent = LayoutTools.addTextView(rootLayout, ResConstants.ID_PRIVACY_CONTENT, content,
                ResConstants.Color999999, 13);
        LayoutTools.setBelowId(tvContent, ResConstants.ID_PRIVACY_TITLE);
        LayoutTools.paddingLeftRight(tvContent, ResConstants.dp20, ResConstants.dp20);
        LayoutTools.setCenterHorizontal(tvContent);
        LayoutTools.mlpTop(tvContent, ResConstants.dp10);

        LinearLayout llButton = new LinearLayout(context);
        llButton.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(llButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutTools.alignParentBottom(llButton);
        LayoutTools.mlpBottom(llButton, ResConstants.dp20);
        LayoutTools.mlpLeftRight(llButton, ResConstants.dp20);

        // Both buttons have width 0 and weight 1, so they split the row equally once bt2's dp20
        // left margin is taken out.
        TextView bt1 = LayoutTools.addTextView(llButton, "不同意", 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                ResConstants.ColorFFFFFF, 13);
        bt1.setId(ResConstants.ID_PRIVACY_BTN1);
        bt1.setGravity(Gravity.CENTER);
        bt1.setBackground(ShapeTools.gradientDrawable(ResConstants.ColorD5D5D5, ResConstants.dp50));
        LayoutTools.paddingTopBottom(bt1, ResConstants.dp8, ResConstants.dp8);
        TextView bt2 = LayoutTools.addTextView(llButton, "同意", 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                ResConstants.ColorFFFFFF, 13);
        bt2.setId(ResConstants.ID_PRIVACY_BTN2);
        bt2.setGravity(Gravity.CENTER);
        bt2.setBackground(ShapeTools.gradientDrawable(ResConstants.Color1088ED, ResConstants.dp50));
        LayoutTools.paddingTopBottom(bt2, ResConstants.dp8, ResConstants.dp8);
        LayoutTools.mlpLeft(bt2, ResConstants.dp20);

        // 找到你要开始变色和结束变色的位置。
        int startIndex1 = content.indexOf("《");
        // The end indexes add 1 because setSpan's end is exclusive and the closing 》 must be
        // colored too. For "请阅读《用户协议》和《隐私政策》", the first span runs from 3 to 8+1=9 and the second
        // from 10 to 15+1=16. If the text has only one pair, both spans cover the same range.
        int endIndex1 = content.indexOf("》") + 1;
        int startIndex2 = content.lastIndexOf("《");
        int endIndex2 = content.lastIndexOf("》") + 1;
        // 对要改颜色的区间做一个标记。比方说，从 startIndex 到 endIndex 做个标记
        SpannableString spannableString = new SpannableString(content);
// 用ClickableSpan和ForegroundColorSpan 联合实现点击对应区域文字实现效果
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = Tools.getUserProtocolUrl();
                RouterUtils.JumpToWebViewActivity(context, url, "用户协议");
            }
        }, startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1e88ff")),
                startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = Tools.getPrivacyPolicyUrl();
                RouterUtils.JumpToWebViewActivity(context, url, "隐私政策");
            }
        }, startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1e88ff")),
                startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would only be colored.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Declining writes nothing to preferences, and the dialog is dismissed before the listener
        // runs.
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onOperatorListener != null) {
                    onOperatorListener.onSuccess(false);
                }
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SpUtil.put commits synchronously before the dismissal and the callback, so a
                // listener reading PRIVACY_TIP_AGREE with getBoolean already sees true.
                SpUtil.put(SpUtil.PRIVACY_TIP_AGREE, true);
                dismiss();
                if (onOperatorListener != null) {
                    onOperatorListener.onSuccess(true);
                }
            }
        });
    }

    public void setIGreenOperatorTipListener(IListener.OnOperatorListener onOperatorListener) {
        this.onOperatorListener = onOperatorListener;
    }
}
