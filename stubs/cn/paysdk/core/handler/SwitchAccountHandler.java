package cn.paysdk.core.handler;

/**
 * Part of a plain stand-in for PandaSDK, a sign-in and billing SDK that is not served: told when
 * the account is switched or logged out.
 */
public interface SwitchAccountHandler {
    void switchAccount(String userId);

    void logout();
}
