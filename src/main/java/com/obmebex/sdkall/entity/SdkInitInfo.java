package com.obmebex.sdkall.entity;

import android.content.Context;

/**
 * What QYManager is initialised with: the game's activity.
 */
public class SdkInitInfo {
    private Context mCtx;

    public Context getmCtx() {
        return mCtx;
    }

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }
}
