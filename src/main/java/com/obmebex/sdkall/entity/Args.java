package com.obmebex.sdkall.entity;

/**
 * The JSON body sent to the channel server.
 */
public class Args {
    public String args;
}
