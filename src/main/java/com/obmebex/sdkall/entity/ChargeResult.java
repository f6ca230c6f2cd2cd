package com.obmebex.sdkall.entity;

/**
 * The order that a payment is charged under.
 */
public class ChargeResult {
    public String orderId;

    @Override
    public String toString() {
        return "ChargeResult{orderId=" + orderId + "}";
    }
}
