package com.dranoro.sesc.plugins;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class IntenetUtil
{
    /**
     * Gives "wifi" or "mobile" for a connected active network of that kind, and "none" otherwise.
     */
    public static String GetNetworkState(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
        {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
        {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE)
        {
            return "mobile";
        }
        return "none";
    }
}
