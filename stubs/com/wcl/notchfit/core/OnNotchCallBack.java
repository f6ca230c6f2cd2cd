package com.wcl.notchfit.core;

import com.wcl.notchfit.args.NotchProperty;

/**
 * Part of a small working replacement for the NotchFit library, which is not served: told the
 * notch once the window knows it.
 */
public interface OnNotchCallBack {
    void onNotchReady(NotchProperty notchProperty);
}
