/*
 * Process-wide mutable statics for store region, address and coordinates, shared unsynchronized by
 * any caller.
 */
package com.dranevex.assistant.myt.module.enter.entity;

public class UserHelper {
    public static int mapOpenFrom = 0;
    public static String storeRegion = "";
    public static String storeAddress = "";//门店地址
    public static double latitude = 0;
    public static double longitude = 0;

}
