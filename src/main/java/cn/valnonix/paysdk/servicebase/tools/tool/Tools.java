/*
 * Keeps the channel params in one static field that the three getters read. Before
 * setChannelConfigParams runs, they read a default-constructed ChannelConfigParams; afterwards
 * they read the last object passed in, not a copy of it.
 */
package cn.valnonix.paysdk.servicebase.tools.tool;

import cn.valnonix.paysdk.servicebase.bean.ChannelConfigParams;

/**
 * Reads the channel settings that the SDK's user hands in.
 */
public class Tools {

    private static ChannelConfigParams channelConfigParams = new ChannelConfigParams();

    public static void setChannelConfigParams(ChannelConfigParams params) {
        channelConfigParams = params;
    }

    public static String getPrivacyContent() {
        return channelConfigParams.getPrivacyContent();
    }

    public static String getUserProtocolUrl() {
        return channelConfigParams.getUserProtocolUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return channelConfigParams.getPrivacyPolicyUrl();
    }
}
