package cn.paysdk.core.handler;

import cn.paysdk.core.common.OrderStatusCode;

/**
 * Part of a plain stand-in for PandaSDK, a sign-in and billing SDK that is not served: the answer
 * to CallPayItem.
 */
public interface SubscribeHandler {
    void onResult(OrderStatusCode orderStatusCode, String resultDesc, String outTradeNo);
}
