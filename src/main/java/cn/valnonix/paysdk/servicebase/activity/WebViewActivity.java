/*
 * Shows one web page under a title bar, and takes both from the launching intent. EXTRA_TITLE goes
 * to the title layout, and EXTRA_URL is loaded into a WebView that fills the space below it. The
 * back button finishes the activity.
 */
package cn.valnonix.paysdk.servicebase.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.valnonix.paysdk.servicebase.constants.ResConstants;
import cn.valnonix.paysdk.servicebase.layout.CommonTitleLayout;
import cn.valnonix.paysdk.servicebase.tools.view.LayoutTools;

/**
 * A web page under a title bar whose back button closes it.
 */
public class WebViewActivity extends Activity {

    /**
     * Keys shared with RouterUtils.JumpToWebViewActivity, which writes both extras; an extra that
     * is missing reads as null here.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(ResConstants.ColorFFFFFF);
        setContentView(root);

        CommonTitleLayout titleLayout = new CommonTitleLayout(this, root, ResConstants.ID_LAYOUT_COMMON_TITLE,
                getIntent().getStringExtra(EXTRA_TITLE));
        titleLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = new WebView(this);
        // Added after the title layout; PrivacyDialogExample finds this WebView by its position
        // next to the title bar, so keep this order.
        root.addView(webView, ResConstants.MP, ResConstants.MP);
        LayoutTools.setBelowId(webView, ResConstants.ID_LAYOUT_COMMON_TITLE);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
