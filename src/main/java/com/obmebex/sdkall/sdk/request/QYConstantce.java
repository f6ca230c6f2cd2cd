/*
 * Holds the platform id and SDK version string that QYRequest returns from getTargetPlatgormId and
 * getSDKVersionName.
 */
package com.obmebex.sdkall.sdk.request;

public class QYConstantce {

    /** 平台ID */
    public static String PLATFORM_ID = "500080";

    /**SDK当前版本*/
    public static String SDK_VERSION = "2.1.3";

}
