/*
 * Holds the NGA ad identifiers: one app id and one position id each for banner, interstitial and
 * video ads; InsertActivity reads two of them.
 */
package com.ixtevan.beautycollege.aligames;

/**
 * NGA广告参数-------------------------------------------------
 */
public class AdConfig {
    public static final String appId = "YOUR_NGA_APP_ID";
    public static final String bannerPosId = "YOUR_NGA_BANNER_POS_ID";
    public static final String insertPosId = "YOUR_NGA_INSERT_POS_ID";
    public static final String videoPosId = "YOUR_NGA_VIDEO_POS_ID";
}
