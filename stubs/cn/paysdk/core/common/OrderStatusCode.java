package cn.paysdk.core.common;

/**
 * Part of a plain stand-in for PandaSDK, a sign-in and billing SDK that is not served: how an
 * order ended.
 */
public enum OrderStatusCode {
    SUCCESS,
    FAILED
}
