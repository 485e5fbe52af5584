/*
 * Builds image addresses under one static host by joining fixed upload folders with a type and a
 * file name.
 */
package com.dranevex.assistant.myt.common;

public class ImageUrls {

    /**
     * Declared before the fields that use it, because static fields initialize top to bottom. If
     * it were moved lower, adUrl and categoryUrl would begin with "null".
     */
    private static String staticHost = CommonParams.url("http://static.shop.example");
    public static String adUrl = staticHost + "/upload/fq_ad/";
    public static String warehouseLogoUrl= CommonParams.url("http://api.shop.example/upload/warehouse/logo/");
    public static final String categoryUrl = staticHost + "/upload/category/";
    public static String logoUrl(String fileName) {
        return staticHost + "/upload/logo/" + fileName;
    }

    /**
     * mediaUrl("p", "a.jpg") gives staticHost + "/upload/m/p/a.jpg". The thumbnail and banner
     * forms differ only in using the s and b folders.
     */
    public static String mediaUrl(String type, String fileName) {
        return staticHost + "/upload/m/" + type + "/" + fileName;
    }

    public static String thumbnailUrl(String type, String fileName) {
        return staticHost + "/upload/s/" + type + "/" + fileName;
    }

    public static String bannerUrl(String type, String fileName) {
        return staticHost + "/upload/b/" + type + "/" + fileName;
    }


}
