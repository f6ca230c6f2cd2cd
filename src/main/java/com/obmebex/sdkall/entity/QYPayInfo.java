/*
 * A mutable holder for one order, which the game fills field by field and QYManager.pay hands to
 * the channel. Only cpOrderId, money and productName have getters; the other fields are written
 * through setters and read only by toString.
 */
package com.obmebex.sdkall.entity;

/**
 * One order as the game asks for it.
 */
public class QYPayInfo {
    /**
     * QYManager.pay copies this into ChargeResult.orderId, so it identifies the order on both
     * sides.
     */
    private String cpOrderId;
    private String roleId;
    private String roleName;
    private String callBackStr;
    private String productId;
    private int money;
    private String noticeUrl;
    private int payType;
    private int moreCharge;
    private String productName;
    private int rate;
    private String gameGold;
    private String exStr;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setCallBackStr(String callBackStr) {
        this.callBackStr = callBackStr;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setMoreCharge(int moreCharge) {
        this.moreCharge = moreCharge;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setGameGold(String gameGold) {
        this.gameGold = gameGold;
    }

    public void setExStr(String exStr) {
        this.exStr = exStr;
    }

    /**
     * Prints all thirteen fields in declaration order, for logging a whole order. An unset int
     * shows as 0 and an unset string as null, for example "money=0" or "exStr=null".
     */
    @Override
    public String toString() {
        return "QYPayInfo{cpOrderId=" + cpOrderId + ", roleId=" + roleId + ", roleName=" + roleName
                + ", callBackStr=" + callBackStr + ", productId=" + productId + ", money=" + money
                + ", noticeUrl=" + noticeUrl + ", payType=" + payType + ", moreCharge=" + moreCharge
                + ", productName=" + productName + ", rate=" + rate + ", gameGold=" + gameGold
                + ", exStr=" + exStr + "}";
    }
}
