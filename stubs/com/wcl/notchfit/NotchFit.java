package com.wcl.notchfit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

/**
 * A small working replacement for the NotchFit library, which is not served. It lets a
 * FULL_SCREEN window lay out into the display cutout (API 28 and up) and, once the decor view is
 * attached, reads the cutout from the window's display (API 29 and up) and reports it.
 */
public class NotchFit {

    public static void fit(Activity activity, NotchScreenType type, final OnNotchCallBack callBack) {
        if (type == NotchScreenType.FULL_SCREEN && Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
        final View decorView = activity.getWindow().getDecorView();
        if (decorView.isAttachedToWindow()) {
            callBack.onNotchReady(read(decorView));
            return;
        }
        decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                callBack.onNotchReady(read(v));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static NotchProperty read(View decorView) {
        Display display = Build.VERSION.SDK_INT >= 29 ? decorView.getDisplay() : null;
        DisplayCutout cutout = display == null ? null : display.getCutout();
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return new NotchProperty(false, 0, 0);
        }
        Rect rect = cutout.getBoundingRects().get(0);
        return new NotchProperty(true, rect.width(), rect.height());
    }
}
