/*
 * A mutable holder for the role data that the game passes to QYManager.sdkRoleInfo. Every field
 * has a getter except balance and partyName, which are set here and read only by toString. Levels
 * and times are kept as strings, as the game sends them, and nothing here parses or checks them.
 */
package com.obmebex.sdkall.entity;

/**
 * The role data that the game reports; the times are strings of whole seconds.
 */
public class RoleInfos {
    /**
     * Set by the caller to say which kind of report this is; nothing in this class checks its
     * range.
     */
    private int infoType;
    private String roleId;
    /**
     * A string such as "12", as it arrives in the game's role JSON.
     */
    private String roleLevel;
    private String serverId;
    private String roleName;
    private String serverName;
    private String createRoleTime;
    private String balance;
    private String partyName;
    private String roleUpLevelTime;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    /**
     * Like createRoleTime, a string of whole seconds that is passed through untouched.
     */
    public String getRoleUpLevelTime() {
        return roleUpLevelTime;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    @Override
    public String toString() {
        // Prints all ten fields; an unset infoType shows as 0 and an unset string as null.
        return "RoleInfos{infoType=" + infoType + ", roleId=" + roleId + ", roleLevel=" + roleLevel
                + ", serverId=" + serverId + ", roleName=" + roleName + ", serverName=" + serverName
                + ", createRoleTime=" + createRoleTime + ", balance=" + balance + ", partyName=" + partyName
                + ", roleUpLevelTime=" + roleUpLevelTime + "}";
    }
}
