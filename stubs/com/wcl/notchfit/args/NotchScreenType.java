package com.wcl.notchfit.args;

/**
 * Part of a small working replacement for the NotchFit library, which is not served: how the
 * activity treats the notch. FULL_SCREEN lays the window out into the cutout.
 */
public enum NotchScreenType {
    FULL_SCREEN
}
