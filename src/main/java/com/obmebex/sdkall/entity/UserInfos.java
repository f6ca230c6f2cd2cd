package com.obmebex.sdkall.entity;

/**
 * The user that the channel server answered for.
 */
public class UserInfos {
    private final String userId;

    public UserInfos(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "UserInfos{userId=" + userId + "}";
    }
}
