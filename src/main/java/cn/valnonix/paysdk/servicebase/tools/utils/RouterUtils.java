/*
 * Starts WebViewActivity from whatever context the caller gives, passing the URL and title as the
 * two extras that the activity reads in onCreate.
 */
package cn.valnonix.paysdk.servicebase.tools.utils;

import android.content.Context;
import android.content.Intent;

import cn.valnonix.paysdk.servicebase.activity.WebViewActivity;

/**
 * Opens the SDK's own pages.
 */
public class RouterUtils {

    public static void JumpToWebViewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
