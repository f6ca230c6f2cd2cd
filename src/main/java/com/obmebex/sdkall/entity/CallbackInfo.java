package com.obmebex.sdkall.entity;

/**
 * The verified login that the channel layer hands the game.
 */
public class CallbackInfo {
    public String userId;
    public String sign;
    public String platformUserId;

    @Override
    public String toString() {
        return "CallbackInfo{userId=" + userId + ", sign=" + sign + ", platformUserId=" + platformUserId + "}";
    }
}
