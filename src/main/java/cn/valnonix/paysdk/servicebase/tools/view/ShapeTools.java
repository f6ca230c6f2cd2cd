/*
 * Builds a solid GradientDrawable with all four corners rounded by the given radius in pixels.
 * Each call returns a new drawable, so changing one does not affect another. getBgWhiteR15 fixes
 * white and ResConstants.dp15.
 */
package cn.valnonix.paysdk.servicebase.tools.view;

import android.graphics.drawable.GradientDrawable;

import cn.valnonix.paysdk.servicebase.constants.ResConstants;

/**
 * Solid rounded backgrounds built in code.
 */
public class ShapeTools {

    public static GradientDrawable gradientDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * White with 15 dp corners.
     */
    public static GradientDrawable getBgWhiteR15() {
        return gradientDrawable(ResConstants.ColorFFFFFF, ResConstants.dp15);
    }
}
