/*
 * Holds the channel layer's switches in one eagerly created instance, and the channel in a static
 * field. logFlag starts true, so logging stays on until setLogFalg(false) is called.
 */
package com.obmebex.sdkall.constants;

/**
 * The channel layer's switches, and the channel that the manifest names.
 */
public class Constants {
    private static final Constants instance = new Constants();

    public static String channel;

    private boolean debug;
    private boolean logFlag = true;

    public static Constants getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogFlag() {
        return logFlag;
    }

    public void setLogFalg(boolean logFlag) {
        this.logFlag = logFlag;
    }
}
