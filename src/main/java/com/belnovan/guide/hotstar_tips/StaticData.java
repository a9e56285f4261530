/*
 * Holds mutable static fields shared across activities: ad unit IDs and display switches, an
 * interstitial count and delay, a store link, and eight numbered page texts with matching titles.
 * SplashScreenActivity overwrites the remote-backed fields from the "ads" node. The initializers
 * here are what remains when a child is absent or no data arrives. Being static, the values last
 * only for the process and return to these defaults after a restart.
 */
package com.belnovan.guide.hotstar_tips;

public class StaticData {

    public static int pos;


    public static Boolean ToHowToUse=false;
    /*
     * Ads ids
     * */
    public static String NATIVE_AD_ID = "";
    public static boolean BANNER_IS_SHOWN = true;
    public static boolean INTERSTITIAL_IS_SHOWN = true;
    public static boolean NATIVE_IS_SHOWN = true;
    public static String BANNER_ID = "";
    public static String INTERSTISIAL_ID = "";
    public static int SHOW_INTERTISIAL_COUNT = 0;
    /**
     * This is replaced by the integer in interDelay when that child parses; otherwise it stays 3.
     */
    public static int SHOW_INTERTISIAL_DELAY = 3;
    /**
     * This placeholder is kept until an "applink" child is read.
     */
    public static String YOUR_MARKET_LINK = "com.yourrotherapp.app";

    public static String PRIVACY_POLICY = "";
    //////////////////////////////////////

    public static String PACKAGE_NAME = "com.belnovan.guide.hotstar_tips";
    //////////////////////////////////////
    //*****CONTENTS***********
    public static String CONTENT_CURRENT_PAGE="";
    //******PAGES****
    public static String CONTENT_PAGE1="PAGE 1 CONTENT";
    /**
     * Like page 1, these placeholders remain until the matching pageN child is read.
     */
    public static String CONTENT_PAGE2="PAGE 2 CONTENT";
    public static String CONTENT_PAGE3="PAGE 3 CONTENT";
    public static String CONTENT_PAGE4="PAGE 4 CONTENT";
    public static String CONTENT_PAGE5="PAGE 5 CONTENT";
    public static String CONTENT_PAGE6="PAGE 6 CONTENT";
    public static String CONTENT_PAGE7="PAGE 7 CONTENT";
    public static String CONTENT_PAGE8="PAGE 8 CONTENT";
    //*****CURRENT PAGE TITLE**
    public static String CONTENT_CURRENT_PAGE_TITLE="";
    //*****TITLES**************
    public static String CONTENT_PAGE1_TITLE="PAGE 1 TITLE";
    /**
     * These titles stay as placeholders unless the matching titleN child exists remotely.
     */
    public static String CONTENT_PAGE2_TITLE="PAGE 2 TITLE";
    public static String CONTENT_PAGE3_TITLE="PAGE 3 TITLE";
    public static String CONTENT_PAGE4_TITLE="PAGE 4 TITLE";
    public static String CONTENT_PAGE5_TITLE="PAGE 5 TITLE";
    public static String CONTENT_PAGE6_TITLE="PAGE 6 TITLE";
    public static String CONTENT_PAGE7_TITLE="PAGE 7 TITLE";
    public static String CONTENT_PAGE8_TITLE="PAGE 8 TITLE";
}
