package com.obmebex.sdkall.response;

import com.obmebex.sdkall.entity.UserInfos;

/**
 * The channel server's answer to a token check; its data holds the user it answered for.
 */
public class LoginResponse extends Response {
    private final Data data;

    public LoginResponse(int code, String message, UserInfos args) {
        super(code, message);
        this.data = new Data(args);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final UserInfos args;

        Data(UserInfos args) {
            this.args = args;
        }

        public UserInfos getArgs() {
            return args;
        }
    }
}
