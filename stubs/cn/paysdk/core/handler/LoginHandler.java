package cn.paysdk.core.handler;

/**
 * Part of a plain stand-in for PandaSDK, a sign-in and billing SDK that is not served: the answer
 * to CallLogin.
 */
public interface LoginHandler {
    void onResultSuccess(String resultDesc, String userId);

    void onResultFail(String resultDesc, String userId);
}
