/*
 * Plain data holder for channel settings: three text values for the user agreement, the privacy
 * policy and the privacy text, plus three int flags, with one getter and setter per field and no
 * checks or defaults beyond Java's null and 0.
 */
package cn.valnonix.paysdk.servicebase.bean;

public class ChannelConfigParams {
    String UserProtocolUrl;
    String PrivacyPolicyUrl;
    String PrivacyContent;
    int isShowPrivacyPop;
    int is_1_test;
    int is_ip_test;

    public int getIs_ip_test() {
        return is_ip_test;
    }

    public void setIs_ip_test(int is_ip_test) {
        this.is_ip_test = is_ip_test;
    }

    /**
     * The money_1_fen getter and setter read and write the is_1_test field, so either name reaches
     * the same value.
     */
    public int getMoney_1_fen() {
        return is_1_test;
    }

    public void setMoney_1_fen(int money_1_fen) {
        this.is_1_test = money_1_fen;
    }

    public int getIsShowPrivacyPop() {
        return isShowPrivacyPop;
    }

    public void setIsShowPrivacyPop(int isShowPrivacyPop) {
        this.isShowPrivacyPop = isShowPrivacyPop;
    }

    public String getPrivacyContent() {
        return PrivacyContent;
    }

    public void setPrivacyContent(String privacyContent) {
        PrivacyContent = privacyContent;
    }

    public String getPrivacyPolicyUrl() {
        return PrivacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        PrivacyPolicyUrl = privacyPolicyUrl;
    }

    public String getUserProtocolUrl() {
        return UserProtocolUrl;
    }

    public void setUserProtocolUrl(String userProtocolUrl) {
        UserProtocolUrl = userProtocolUrl;
    }
}
