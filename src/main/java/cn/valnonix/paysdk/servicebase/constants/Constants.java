package cn.valnonix.paysdk.servicebase.constants;

import android.content.Context;

/**
 * The application context that the SDK's user sets once; SpUtil reads its preferences through it.
 */
public class Constants {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
