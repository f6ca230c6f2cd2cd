package com.dranoro.sesc.plugins;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device facts that the game asks for, each joined by "|".
 */
public class AndroidDevicesInfo
{
    private static AndroidDevicesInfo _instance;

    private Context _context;

    public static AndroidDevicesInfo instance()
    {
        if (_instance == null)
        {
            _instance = new AndroidDevicesInfo();
        }
        return _instance;
    }

    public void Init(Context context)
    {
        _context = context.getApplicationContext();
    }

    /**
     * Brand, model, Android release and SDK level, for example "google|Pixel|15|35".
     */
    public String GetDevicesInfo()
    {
        return Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
    }

    /**
     * The processor's name from /proc/cpuinfo (its first "Hardware" or "model name" line) and the
     * core count, for example "Qualcomm SM8550|8".
     */
    public static String GetCpuInfo() throws IOException
    {
        String name = "";
        BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                if (line.startsWith("Hardware") || line.startsWith("model name"))
                {
                    name = line.substring(line.indexOf(':') + 1).trim();
                    break;
                }
            }
        }
        finally
        {
            reader.close();
        }
        return name + "|" + Runtime.getRuntime().availableProcessors();
    }

    /**
     * The charge in percent from the sticky battery broadcast.
     */
    public float GetBatteryLevel()
    {
        Intent battery = _context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level * 100f / scale;
    }
}
