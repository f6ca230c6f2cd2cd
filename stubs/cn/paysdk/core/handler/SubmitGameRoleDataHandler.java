package cn.paysdk.core.handler;

/**
 * Part of a plain stand-in for PandaSDK, a sign-in and billing SDK that is not served: the answer
 * to SubmitGameRoleData.
 */
public interface SubmitGameRoleDataHandler {
    void onResultSuccess();

    void onResultFail();
}
